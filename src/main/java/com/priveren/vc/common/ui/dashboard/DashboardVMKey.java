package com.priveren.vc.common.ui.dashboard;

public final class DashboardVMKey implements vg.a_2 {
  public static String key() {
    // The key is derived from the class-name string, so renaming the class means updating that
    // string too.
    return gg.b_2.c(DashboardVMClassName.name());
  }
}
