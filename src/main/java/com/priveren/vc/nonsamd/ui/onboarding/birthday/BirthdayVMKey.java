package com.priveren.vc.nonsamd.ui.onboarding.birthday;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthdayVMKey implements Provider {
  /**
   * Key for BirthdayVM resolved from its name string.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(BirthdayVMName.getClassName());
  }
}
