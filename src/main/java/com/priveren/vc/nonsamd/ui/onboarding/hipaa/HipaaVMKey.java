package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import keys.ClassKeyResolver;

import inject.Provider;

public final class HipaaVMKey implements Provider {
  /**
   * Key for HipaaVM derived from HipaaVMName.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(HipaaVMName.getClassName());
  }
}
