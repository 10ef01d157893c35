package com.priveren.vc.nonsamd.ui.onboarding.emailverification;

import keys.ClassKeyResolver;

import inject.Provider;

public final class EmailVerificationVMKey implements Provider {
  /**
   * Resolves the key from EmailVerificationVMName, so both must change together.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(EmailVerificationVMName.getClassName());
  }
}
