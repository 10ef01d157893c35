/*
 * Provides the DashboardVM class name as its key, null-checked through Dagger's Preconditions.
 */
package com.priveren.vc.common.ui.dashboard;

public final class DashboardVMKey {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DashboardVMClassName.name());
  }
}
