package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

import keys.ClassKeyResolver;

import inject.Provider;

public final class ResearchConsentVMKey implements Provider {
  /**
   * Key resolved from ResearchConsentVMName.
   */
  public static String getKey() {
    return ClassKeyResolver.resolve(ResearchConsentVMName.getClassName());
  }
}
