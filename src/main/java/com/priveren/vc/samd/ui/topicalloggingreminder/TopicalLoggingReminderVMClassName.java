/*
 * Supplies TopicalLoggingReminderVM's package-qualified name as one constant lookup string.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder;

public final class TopicalLoggingReminderVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM";
    }
}
