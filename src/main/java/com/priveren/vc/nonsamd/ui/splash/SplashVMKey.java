package com.priveren.vc.nonsamd.ui.splash;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SplashVM by passing its class name literal through Preconditions.c.
 */
public final class SplashVMKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.splash.SplashVMClassName.getClassName());
  }
}
