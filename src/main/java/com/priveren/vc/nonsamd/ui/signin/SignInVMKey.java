package com.priveren.vc.nonsamd.ui.signin;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SignInVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SignInVMKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.signin.SignInVMClassName.getClassName());
  }
}
