package com.priveren.vc.samd.ui.loginfusion;

/**
 * Supplies the key for LogInfusionVM by passing its class name through gg.b_2.c.
 */
public final class LogInfusionVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(LogInfusionVMClassName.getClassName());
  }
}
