package com.priveren.vc.nonsamd.ui.onboarding.password;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVMKey].
*/
public final class CreateEmailPasswordVMName {

    /**
     * A literal copy of CreateEmailPasswordVM's qualified name. It must be edited by hand if that
     * class moves or is renamed.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM";
    }
}
