package com.priveren.vc.nonsamd.ui.splash;

import vg.a_2;

import gg.b_2;

/**
 * Produces the lookup key for SplashVM by passing its class name literal through b_2.c.
 */
public final class SplashVMKey implements a_2 {
  public static String getKey() {
    return b_2.c(com.priveren.vc.nonsamd.ui.splash.SplashVMClassName.getClassName());
  }
}
