/*
 * Supplies the package-qualified LoggingDisabledVM name as a constant string for lookup.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

public final class LoggingDisabledVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM";
    }
}
