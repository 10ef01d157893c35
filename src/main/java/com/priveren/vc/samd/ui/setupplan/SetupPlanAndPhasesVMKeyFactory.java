package com.priveren.vc.samd.ui.setupplan;

/**
 * Supplies the key for SetupPlanAndPhasesVM by passing its class name through gg.b_2.c.
 */
public final class SetupPlanAndPhasesVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(SetupPlanAndPhasesVMClassName.getClassName());
  }
}
