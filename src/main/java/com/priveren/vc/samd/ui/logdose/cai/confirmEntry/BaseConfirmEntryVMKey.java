/*
 * Returns BaseConfirmEntryVM's class-name string after Dagger's non-null check, which throws
 * NullPointerException on null.
 */
package com.priveren.vc.samd.ui.logdose.cai.confirmEntry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseConfirmEntryVMKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(BaseConfirmEntryVMClassName.getClassName());
    }
}
