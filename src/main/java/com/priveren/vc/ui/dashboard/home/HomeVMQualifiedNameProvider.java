package com.priveren.vc.ui.dashboard.home;

import gg.b_2;

public final class HomeVMQualifiedNameProvider implements vg.a_2 {
  /**
   * Passes the home view model class name through b_2.c and returns the result.
   */
  public static String getHomeVMQualifiedName() {
    return b_2.c(HomeVMClassNames.getHomeVMClassName());
  }
}
