/*
 * Provides ConfirmDuplicateEntryVM's class-name string through Dagger's non-null check, which
 * throws NullPointerException instead of returning null.
 */
package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDuplicateEntryVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(ConfirmDuplicateEntryVMClassName.getClassName());
    }
}
