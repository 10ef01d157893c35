package com.priveren.vc.nonsamd.ui.onboarding.address;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [BaseAddressVM], derived from its class name.
 */
public final class BaseAddressVMKey {
  /**
   * Derived from the class-name string, so renaming the view model changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(BaseAddressVMClassName.getClassName());
  }
}
