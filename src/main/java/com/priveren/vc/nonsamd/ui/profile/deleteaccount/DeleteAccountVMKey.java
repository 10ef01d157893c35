package com.priveren.vc.nonsamd.ui.profile.deleteaccount;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for DeleteAccountVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class DeleteAccountVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVMClassName.getClassName());
  }
}
