package com.priveren.vc.common.ui.dashboard.settings;

public final class SettingsMenuItemVMKey implements vg.a_2 {
  public static String key() {
    // The key is derived from the class-name string, so renaming the class means updating that
    // string too.
    return gg.b_2.c(SettingsMenuItemVMClassName.name());
  }
}
