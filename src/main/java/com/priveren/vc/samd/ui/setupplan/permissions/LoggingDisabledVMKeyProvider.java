package com.priveren.vc.samd.ui.setupplan.permissions;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for LoggingDisabledVM, resolved from the class name literal.
 */
public final class LoggingDisabledVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(LoggingDisabledVMClassName.className());
    }
}
