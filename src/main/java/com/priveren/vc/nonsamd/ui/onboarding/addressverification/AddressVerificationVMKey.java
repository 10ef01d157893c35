package com.priveren.vc.nonsamd.ui.onboarding.addressverification;

import keys.ClassKeyResolver;

import inject.Provider;

public final class AddressVerificationVMKey implements Provider {
  /**
   * Key built from AddressVerificationVMName through ClassKeyResolver.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(AddressVerificationVMName.getClassName());
  }
}
