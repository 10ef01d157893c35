/*
 * Exposes PlanSetUpSuccessVMClassName's string as the lookup key; Preconditions rejects it with
 * NullPointerException if it is null.
 */
package com.priveren.vc.samd.ui.setupplan.success;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanSetUpSuccessVMKeyProvider {
    public static String lookupKey() {
        return Preconditions.checkNotNullFromProvides(PlanSetUpSuccessVMClassName.className());
    }
}
