package com.priveren.vc.samd.ui.setupplan.firsttime;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for FirstDoseSelectionVM, resolved from the class name literal.
 */
public final class FirstDoseSelectionVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(FirstDoseSelectionVMClassName.className());
    }
}
