package com.priveren.vc.samd.ui.loginfusion.updateInfusion;

/**
 * Supplies the key for UpdateInfusionVM by passing its class name through gg.b_2.c.
 */
public final class UpdateInfusionVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(UpdateInfusionVMClassName.getClassName());
  }
}
