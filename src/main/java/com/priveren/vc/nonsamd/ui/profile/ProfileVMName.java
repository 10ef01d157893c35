package com.priveren.vc.nonsamd.ui.profile;

/**
 * Provides the fully qualified name of [com.priveren.vc.nonsamd.ui.profile.ProfileVM].
 * This name is used by [com.priveren.vc.nonsamd.ui.profile.ProfileVMKey].
*/
public final class ProfileVMName {

    /**
     * Literal name of ProfileVM, which must be updated by hand on a rename.
     */
    public static String getClassName() {
        return "com.priveren.vc.nonsamd.ui.profile.ProfileVM";
    }
}
