/*
 * Supplies FirstTimeConfirmationVM's package-qualified name as a constant string for key lookups.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

public final class FirstTimeConfirmationVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM";
    }
}
