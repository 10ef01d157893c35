/*
 * Holds PlanVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.dashboard.plan;

public final class PlanVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.dashboard.plan.PlanVM";
    }
}
