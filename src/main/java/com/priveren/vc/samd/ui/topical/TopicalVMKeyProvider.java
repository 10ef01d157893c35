package com.priveren.vc.samd.ui.topical;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Lookup key for TopicalVM, resolved from the class name literal.
 */
public final class TopicalVMKeyProvider implements Provider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(TopicalVMClassName.className());
    }
}
