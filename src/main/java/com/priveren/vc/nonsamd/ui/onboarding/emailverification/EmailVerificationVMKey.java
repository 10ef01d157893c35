package com.priveren.vc.nonsamd.ui.onboarding.emailverification;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailVerificationVMKey implements Provider {
  /**
   * Resolves the key from EmailVerificationVMName, so both must change together.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(EmailVerificationVMName.getClassName());
  }
}
