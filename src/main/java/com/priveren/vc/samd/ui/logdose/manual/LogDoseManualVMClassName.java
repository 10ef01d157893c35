/*
 * Holds LogDoseManualVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.manual;

public final class LogDoseManualVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM";
    }
}
