package com.priveren.vc.nonsamd.ui.onboarding.success;

import javax.inject.Provider;

public final class SuccessVMKey implements Provider {
    public static String getRegistrationKey() {
        // The key follows entirely from SuccessVMName's string, so keep them consistent.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SuccessVMName.getClassName());
    }
}
