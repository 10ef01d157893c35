package com.priveren.vc.nonsamd.ui.forgotpassword;

import dagger.internal.Preconditions;

/**
 * Key for [ForgotPasswordVM], derived from its class name.
 */
public final class ForgotPasswordVMKey {
  /**
   * The result depends only on the class-name string, so equal names give equal keys.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordVMClassName.getClassName());
  }
}
