package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder;

/**
 * Holds SymptomsLoggingReminderVM's fully qualified name.
 */
public final class SymptomsLoggingReminderVMClassName {

    /**
     * Returns the fully qualified class name of SymptomsLoggingReminderVM.
     */
    public static String getClassName() {
        // Includes the camel-cased "symptomsLoggingReminder" package segment, which must match
        // exactly.
        return "com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM";
    }
}
