/*
 * Holds BaseConfirmEntryVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

public final class BaseConfirmEntryVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM";
    }
}
