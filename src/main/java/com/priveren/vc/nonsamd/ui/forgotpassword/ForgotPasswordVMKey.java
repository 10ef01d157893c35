package com.priveren.vc.nonsamd.ui.forgotpassword;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [ForgotPasswordVM], derived from its class name.
 */
public final class ForgotPasswordVMKey implements Provider {
  /**
   * The result depends only on the class-name string, so equal names give equal keys.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordVMClassName.getClassName());
  }
}
