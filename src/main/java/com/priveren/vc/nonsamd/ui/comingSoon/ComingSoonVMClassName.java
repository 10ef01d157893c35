package com.priveren.vc.nonsamd.ui.comingSoon;

/**
 * Holds ComingSoonVM's fully qualified name.
 */
public final class ComingSoonVMClassName {

    /**
     * Returns the fully qualified class name of ComingSoonVM.
     */
    public static String getClassName() {
        // The package segment is camel-cased "comingSoon", and it must match exactly.
        return "com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM";
    }
}
