package com.priveren.vc.samd.ui.setupplan.reminder;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for InjectionSetUpReminderVM, resolved from the class name literal.
 */
public final class InjectionSetUpReminderVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(InjectionSetUpReminderVMClassName.className());
    }
}
