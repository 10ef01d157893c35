package com.priveren.vc.samd.ui.dashboard.plandetails;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanDetailsVMKey implements Provider {
    public static String getKey() {
        // The key is derived from the class-name string, so renaming the view model without
        // updating that string changes the key.
        return Preconditions.checkNotNullFromProvides(PlanDetailsVMClassName.getClassName());
    }
}
