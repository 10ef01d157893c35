package com.priveren.vc.samd.ui.topicalloggingreminder;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for TopicalLoggingReminderVM, resolved from the class name literal so both stay in
 * step.
 */
public final class TopicalLoggingReminderVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(TopicalLoggingReminderVMClassName.className());
    }
}
