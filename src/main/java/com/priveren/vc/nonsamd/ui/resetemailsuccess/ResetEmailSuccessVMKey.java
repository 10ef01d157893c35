package com.priveren.vc.nonsamd.ui.resetemailsuccess;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for ResetEmailSuccessVM by passing its class name literal through Preconditions.c.
 */
public final class ResetEmailSuccessVMKey implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMClassName.getClassName());
  }
}
