/*
 * Returns FirstDoseSelectionVM's package-qualified name, kept here as a single string constant.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

public final class FirstDoseSelectionVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM";
    }
}
