/*
 * Provides the lookup key for FirstDoseSelectionVM by returning its class-name string through
 * Dagger's null-rejecting Preconditions check.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstDoseSelectionVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(FirstDoseSelectionVMClassName.className());
    }
}
