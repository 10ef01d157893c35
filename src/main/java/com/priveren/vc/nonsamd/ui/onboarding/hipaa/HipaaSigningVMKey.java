package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import keys.ClassKeyResolver;

import inject.Provider;

public final class HipaaSigningVMKey implements Provider {
  /**
   * Key from HipaaSigningVMName.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(HipaaSigningVMName.getClassName());
  }
}
