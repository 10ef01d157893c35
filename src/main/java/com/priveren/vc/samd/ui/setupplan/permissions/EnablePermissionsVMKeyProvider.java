/*
 * Returns the EnablePermissionsVM lookup key by running EnablePermissionsVMClassName's string
 * through Dagger's Preconditions null check.
 */
package com.priveren.vc.samd.ui.setupplan.permissions;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnablePermissionsVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(EnablePermissionsVMClassName.className());
    }
}
