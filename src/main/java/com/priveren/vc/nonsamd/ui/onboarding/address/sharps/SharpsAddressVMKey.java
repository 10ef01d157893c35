package com.priveren.vc.nonsamd.ui.onboarding.address.sharps;

import keys.ClassKeyResolver;

import inject.Provider;

public final class SharpsAddressVMKey implements Provider {
  /**
   * Resolves the key from SharpsAddressVMName.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(SharpsAddressVMName.getClassName());
  }
}
