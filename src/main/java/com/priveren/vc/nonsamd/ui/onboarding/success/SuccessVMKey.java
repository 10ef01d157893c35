/*
 * Yields the SuccessVM class name as a key, after Dagger's null check.
 */
package com.priveren.vc.nonsamd.ui.onboarding.success;


public final class SuccessVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SuccessVMName.getClassName());
    }
}
