/*
 * Holds the package-qualified PlanSetUpFailureVM name as a fixed lookup string.
 */
package com.priveren.vc.samd.ui.setupplan.failure;

public final class PlanSetUpFailureVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM";
    }
}
