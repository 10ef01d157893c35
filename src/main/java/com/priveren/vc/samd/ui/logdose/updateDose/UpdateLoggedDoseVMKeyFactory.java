package com.priveren.vc.samd.ui.logdose.updateDose;

/**
 * Supplies the key for UpdateLoggedDoseVM by passing its class name through gg.b_2.c.
 */
public final class UpdateLoggedDoseVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(UpdateLoggedDoseVMClassName.getClassName());
  }
}
