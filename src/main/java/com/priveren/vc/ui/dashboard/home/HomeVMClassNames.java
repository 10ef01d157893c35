/*
 * Supplies the home view model's fully qualified class name as a constant string.
 */
package com.priveren.vc.ui.dashboard.home;

public final class HomeVMClassNames {
  public static String getHomeVMClassName() {
    return "com.priveren.vc.ui.dashboard.home.HomeVM";
  }
}
