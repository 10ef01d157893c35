package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the lookup key for SymptomsLoggingReminderVM.
 */
public final class SymptomsLoggingReminderVMKey {

    /**
     * SymptomsLoggingReminderVMKey returns a unique identifier for the SymptomsLoggingReminderVM class.
     * This key is used in Dependency Injection to introduce the requested ViewModel into the application.
     *
     * @return SymptomsLoggingReminderVM key as String
     */
    public static String getKey() {
        // Uses the fully qualified holder class, so the key follows whatever that literal says,
        // not the actual class location.
        return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVMClassName.getClassName());
    }
}
