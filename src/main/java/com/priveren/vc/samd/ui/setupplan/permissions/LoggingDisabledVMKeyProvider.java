/*
 * Returns LoggingDisabledVM's lookup key from its class-name string; Preconditions throws
 * NullPointerException if that string is null.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingDisabledVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(LoggingDisabledVMClassName.className());
    }
}
