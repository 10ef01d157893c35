package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResearchConsentVMKey implements Provider {
  /**
   * Key resolved from ResearchConsentVMName.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ResearchConsentVMName.getClassName());
  }
}
