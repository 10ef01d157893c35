package com.priveren.vc.nonsamd.ui.onboarding.address.registration;

import keys.ClassKeyResolver;

import inject.Provider;

public final class RegistrationAddressVMKey implements Provider {
  /**
   * Derived from RegistrationAddressVMName, so a stale name there yields a stale key here.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(RegistrationAddressVMName.getClassName());
  }
}
