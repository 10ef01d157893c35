package com.priveren.vc.nonsamd.ui.onboarding.phone;

import javax.inject.Provider;

public final class PhoneNumberVMKey implements Provider {
    public static String getRegistrationKey() {
        // The key is computed solely from PhoneNumberVMName's string, and the same input gives the
        // same key.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PhoneNumberVMName.getClassName());
    }
}
