package com.priveren.vc.nonsamd.ui.profile.security;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for SecurityVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class SecurityVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.profile.security.SecurityVMClassName.getClassName());
  }
}
