package com.priveren.vc.nonsamd.ui.signin;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SignInVM by passing its class name literal through Preconditions.c.
 */
public final class SignInVMKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.priveren.vc.nonsamd.ui.signin.SignInVMClassName.getClassName());
  }
}
