package com.priveren.vc.nonsamd.ui.forgotpassword;

import gg.b_2;

import vg.a_2;

/**
 * Key for [ForgotPasswordVM], derived from its class name.
 */
public final class ForgotPasswordVMKey implements a_2 {
  /**
   * The result depends only on the class-name string, so equal names give equal keys.
   */
  public static String getKey() {
    return b_2.c(ForgotPasswordVMClassName.getClassName());
  }
}
