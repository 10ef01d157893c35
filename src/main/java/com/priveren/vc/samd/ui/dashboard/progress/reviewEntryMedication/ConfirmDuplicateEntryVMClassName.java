/*
 * Holds ConfirmDuplicateEntryVM's fully qualified name as a literal, so the literal must be
 * changed by hand if that class moves.
 */
package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication;

public final class ConfirmDuplicateEntryVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM";
    }
}
