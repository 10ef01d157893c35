/*
 * Returns InjectionSetUpReminderVM's package-qualified name, held as one constant lookup string.
 */
package com.priveren.vc.samd.ui.setupplan.reminder;

public final class InjectionSetUpReminderVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM";
    }
}
