/*
 * Holds TopicalVM's package-qualified name as a single constant string.
 */
package com.priveren.vc.samd.ui.topical;

public final class TopicalVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.topical.TopicalVM";
    }
}
