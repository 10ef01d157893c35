/*
 * Yields the SupportServicesVM class name as a key; Dagger's null check cannot fail on the
 * returned literal.
 */
package com.priveren.vc.nonsamd.ui.onboarding.supportservices;

import javax.inject.Provider;

public final class SupportServicesVMKey {
    public static String getRegistrationKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SupportServicesVMName.getClassName());
    }
}
