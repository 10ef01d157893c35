package com.priveren.vc.nonsamd.ui.onboarding.birthday;

import keys.ClassKeyResolver;

import inject.Provider;

public final class BirthdayVMKey implements Provider {
  /**
   * Key for BirthdayVM resolved from its name string.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(BirthdayVMName.getClassName());
  }
}
