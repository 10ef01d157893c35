/*
 * Returns TopicalVM's lookup key by passing TopicalVMClassName's string through the Preconditions
 * null check.
 */
package com.priveren.vc.samd.ui.topical;

import dagger.internal.Preconditions;


public final class TopicalVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(TopicalVMClassName.className());
    }
}
