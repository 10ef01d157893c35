package com.priveren.vc.nonsamd.ui.onboarding.userinformation;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVMKey].
*/
public final class UpdateUserNameVMName {

    /**
     * Literal qualified name of UpdateUserNameVM. It is not tied to the class by the compiler, so
     * renames must be mirrored here.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM";
    }
}
