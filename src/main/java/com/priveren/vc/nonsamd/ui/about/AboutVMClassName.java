package com.priveren.vc.nonsamd.ui.about;

/**
 * Holds the fully qualified name of AboutVM as a literal string.
 */
public final class AboutVMClassName {

    /**
     * Creates and returns the class name for the AboutVM.
     * @return The class name as a String.
     */
    public static String getClassName() {
        // This literal must match AboutVM's package and name exactly, or the key resolved from it
        // will no longer point at that class.
        return "com.priveren.vc.nonsamd.ui.about.AboutVM";
    }
}
