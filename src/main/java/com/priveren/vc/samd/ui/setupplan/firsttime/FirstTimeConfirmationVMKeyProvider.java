package com.priveren.vc.samd.ui.setupplan.firsttime;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for FirstTimeConfirmationVM, resolved from the class name literal.
 */
public final class FirstTimeConfirmationVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(FirstTimeConfirmationVMClassName.className());
    }
}
