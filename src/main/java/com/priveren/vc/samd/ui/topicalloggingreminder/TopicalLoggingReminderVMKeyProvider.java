/*
 * Provides TopicalLoggingReminderVM's lookup key from its class-name string; Dagger's
 * Preconditions rejects that string with NullPointerException if it is null.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicalLoggingReminderVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(TopicalLoggingReminderVMClassName.className());
    }
}
