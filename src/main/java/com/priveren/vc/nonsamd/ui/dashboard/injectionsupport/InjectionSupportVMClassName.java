package com.priveren.vc.nonsamd.ui.dashboard.injectionsupport;

/**
 * Holds InjectionSupportVM's fully qualified name.
 */
public final class InjectionSupportVMClassName {

    /**
     * Retrieves the fully qualified class name of InjectionSupportVM.
     * @return The class name of InjectionSupportVM as a String.
     */
    public static String getClassName() {
        // Must match the VM's real package and name.
        return "com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM";
    }
}
