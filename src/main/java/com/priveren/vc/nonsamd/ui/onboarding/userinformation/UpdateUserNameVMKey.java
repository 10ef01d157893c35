package com.priveren.vc.nonsamd.ui.onboarding.userinformation;

import javax.inject.Provider;

public final class UpdateUserNameVMKey implements Provider {
    public static String getRegistrationKey() {
        // Derived solely from UpdateUserNameVMName's string, so both must change together.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UpdateUserNameVMName.getClassName());
    }
}
