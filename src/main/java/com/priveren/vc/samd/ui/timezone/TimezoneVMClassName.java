/*
 * Supplies TimezoneVM's package-qualified name as a constant lookup string.
 */
package com.priveren.vc.samd.ui.timezone;

public final class TimezoneVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.timezone.TimezoneVM";
    }
}
