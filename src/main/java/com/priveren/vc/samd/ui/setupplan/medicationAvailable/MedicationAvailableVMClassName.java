/*
 * Returns the package-qualified name of MedicationAvailableVM, defined once so that lookup keys
 * stay consistent.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable;

public final class MedicationAvailableVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM";
    }
}
