package com.priveren.vc.nonsamd.ui.accident;

/**
 * Holds AccidentVM's fully qualified name as a literal.
 */
public final class AccidentVMClassName {

    /**
     * Returns the fully qualified class name of AccidentVM.
     */
    public static String getClassName() {
        // Must stay in step with AccidentVM's actual package and name.
        return "com.priveren.vc.nonsamd.ui.accident.AccidentVM";
    }
}
