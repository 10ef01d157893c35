package com.priveren.vc.nonsamd.ui.resetemailsuccess;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for ResetEmailSuccessVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class ResetEmailSuccessVMKey {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVMClassName.getClassName());
  }
}
