/*
 * Holds PlanSetUpSuccessVM's package-qualified name as a fixed lookup string.
 */
package com.priveren.vc.samd.ui.setupplan.success;

public final class PlanSetUpSuccessVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM";
    }
}
