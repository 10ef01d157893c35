package com.priveren.vc.nonsamd.ui.profile.myprofile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Produces the lookup key for MyProfileVM by passing its class name literal through Preconditions.checkNotNullFromProvides.
 */
public final class MyProfileVMKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(
        com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVMClassName.getClassName());
  }
}
