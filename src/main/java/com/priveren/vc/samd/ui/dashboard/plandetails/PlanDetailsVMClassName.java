/*
 * Holds PlanDetailsVM's fully qualified name as a plain string literal.
 */
package com.priveren.vc.samd.ui.dashboard.plandetails;

public final class PlanDetailsVMClassName {
    public static String getClassName() {
        return "com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM";
    }
}
