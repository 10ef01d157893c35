/*
 * Supplies PlanVM's class-name string through Dagger's check, which throws NullPointerException on
 * null.
 */
package com.priveren.vc.samd.ui.dashboard.plan;

import dagger.internal.Preconditions;


public final class PlanVMKey {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(PlanVMClassName.getClassName());
    }
}
