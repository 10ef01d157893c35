/*
 * Holds LogInjectionVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.logdose.cai;

public final class LogInjectionVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM";
    }
}
