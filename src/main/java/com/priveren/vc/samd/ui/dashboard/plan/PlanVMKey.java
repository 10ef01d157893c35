package com.priveren.vc.samd.ui.dashboard.plan;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanVMKey implements Provider {
    public static String getKey() {
        // The key is computed from the class-name string on every call, so renaming PlanVM without
        // updating that string changes the key.
        return Preconditions.checkNotNullFromProvides(PlanVMClassName.getClassName());
    }
}
