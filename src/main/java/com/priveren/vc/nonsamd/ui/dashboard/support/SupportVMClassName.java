package com.priveren.vc.nonsamd.ui.dashboard.support;

/**
 * Holds SupportVM's fully qualified name.
 */
public final class SupportVMClassName {

    /**
     * returns class name.
     * @return class name.
     */
    public static String getClassName() {
        // Must match SupportVM's real package and name.
        return "com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM";
    }
}
