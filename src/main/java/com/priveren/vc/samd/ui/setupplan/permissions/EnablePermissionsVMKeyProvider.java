package com.priveren.vc.samd.ui.setupplan.permissions;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for EnablePermissionsVM, resolved from the class name literal.
 */
public final class EnablePermissionsVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(EnablePermissionsVMClassName.className());
    }
}
