/*
 * Holds CAISuccessVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.success;

public final class CAISuccessVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.success.CAISuccessVM";
    }
}
