package com.priveren.vc.nonsamd.ui.onboarding.success;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVMKey].
*/
public final class SuccessVMName {

    /**
     * A literal name of SuccessVM. It is not derived from the class, so renames need a manual
     * update.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM";
    }
}
