package com.priveren.vc.nonsamd.ui.splash;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SplashVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SplashVMKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.splash.SplashVMClassName.getClassName());
  }
}
