package com.priveren.vc.nonsamd.ui.onboarding.supportservices;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVMKey].
*/
public final class SupportServicesVMName {

    /**
     * Literal fully qualified name of SupportServicesVM. A package or class rename must change
     * this string too.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM";
    }
}
