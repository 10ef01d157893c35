package com.priveren.vc.nonsamd.ui.onboarding.webenrollment;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVMKey].
*/
public final class WebEnrollmentVMName {

    /**
     * Literal fully qualified name of WebEnrollmentVM. Moving or renaming the class requires
     * editing this string.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM";
    }
}
