/*
 * Returns PlanDetailsVM's class-name string after Dagger's non-null check, which throws
 * NullPointerException on null.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails;

import dagger.internal.Preconditions;


public final class PlanDetailsVMKey {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(PlanDetailsVMClassName.getClassName());
    }
}
