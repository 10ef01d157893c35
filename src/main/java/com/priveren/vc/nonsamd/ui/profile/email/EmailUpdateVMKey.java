package com.priveren.vc.nonsamd.ui.profile.email;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for EmailUpdateVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class EmailUpdateVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVMClassName.getClassName());
  }
}
