package com.priveren.vc.nonsamd.ui.onboarding.aepc;

import keys.ClassKeyResolver;

import inject.Provider;

public final class AepcVMKey implements Provider {
  /**
   * Derived from AepcVMName.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(AepcVMName.getClassName());
  }
}
