/*
 * Provides InjectionSetUpReminderVM's lookup key by passing its class-name string through Dagger's
 * null-rejecting Preconditions check.
 */
package com.priveren.vc.samd.ui.setupplan.reminder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InjectionSetUpReminderVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(InjectionSetUpReminderVMClassName.className());
    }
}
