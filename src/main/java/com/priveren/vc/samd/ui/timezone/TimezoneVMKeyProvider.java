package com.priveren.vc.samd.ui.timezone;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for TimezoneVM, resolved from the class name literal.
 */
public final class TimezoneVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(TimezoneVMClassName.className());
    }
}
