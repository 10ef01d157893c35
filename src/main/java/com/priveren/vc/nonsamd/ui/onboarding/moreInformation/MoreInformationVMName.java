package com.priveren.vc.nonsamd.ui.onboarding.moreInformation;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVMKey].
*/
public final class MoreInformationVMName {

    /**
     * Returns the literal fully qualified name of MoreInformationVM. A rename or package move of
     * that class must update this string.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM";
    }
}
