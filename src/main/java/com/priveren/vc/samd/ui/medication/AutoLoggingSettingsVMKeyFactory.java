package com.priveren.vc.samd.ui.medication;

/**
 * Supplies the key for AutoLoggingSettingsVM by passing its class name through gg.b_2.c.
 */
public final class AutoLoggingSettingsVMKeyFactory implements vg.a_2 {
  public static String getKey() {
    return gg.b_2.c(AutoLoggingSettingsVMClassName.getClassName());
  }
}
