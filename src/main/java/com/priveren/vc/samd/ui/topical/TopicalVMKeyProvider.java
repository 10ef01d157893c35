package com.priveren.vc.samd.ui.topical;

import classkey.ClassKeyResolver;

import provider.Provider;

/**
 * Lookup key for TopicalVM, resolved from the class name literal.
 */
public final class TopicalVMKeyProvider implements Provider {
    public static String lookupKey() {
        return ClassKeyResolver.resolve(TopicalVMClassName.className());
    }
}
