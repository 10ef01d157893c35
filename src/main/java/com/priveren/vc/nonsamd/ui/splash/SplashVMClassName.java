/*
 * Returns the constant string that SplashVMKey.provide passes on as its key.
 */
package com.priveren.vc.nonsamd.ui.splash;

public final class SplashVMClassName {
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.splash.SplashVM";
  }
}
