package com.priveren.vc.ui.dashboard.home;

import dagger.internal.Preconditions;

public final class HomeVMQualifiedNameProvider {
  /**
   * Passes the home view model class name through Preconditions.checkNotNullFromProvides and returns the result.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeVMClassNames.getHomeVMClassName());
  }
}
