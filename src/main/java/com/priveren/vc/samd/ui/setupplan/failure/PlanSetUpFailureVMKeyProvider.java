/*
 * Exposes PlanSetUpFailureVMClassName's string as a lookup key through Dagger's non-null check,
 * which throws if the string is null.
 */
package com.priveren.vc.samd.ui.setupplan.failure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanSetUpFailureVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(PlanSetUpFailureVMClassName.className());
    }
}
