package com.priveren.vc.samd.ui.setupplan;

/**
 * Supplies the key for SetUpPlanVM by passing its class name through gg.b_2.c.
 */
public final class SetUpPlanVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(SetUpPlanVMClassName.getClassName());
  }
}
