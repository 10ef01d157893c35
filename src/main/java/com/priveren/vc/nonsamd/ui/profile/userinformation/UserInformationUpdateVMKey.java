package com.priveren.vc.nonsamd.ui.profile.userinformation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for UserInformationUpdateVM by passing its class name literal through
 * Preconditions.checkNotNullFromProvides.
 */
public final class UserInformationUpdateVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVMClassName.getClassName());
  }
}
