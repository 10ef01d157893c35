/*
 * Supplies the package-qualified name of AdjustInfusionVM as a constant string.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion;

public final class AdjustInfusionVMClassName {
    public static String className() {
        return "com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM";
    }
}
