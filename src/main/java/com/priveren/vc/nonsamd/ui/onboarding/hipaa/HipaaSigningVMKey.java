package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HipaaSigningVMKey implements Provider {
  /**
   * Key from HipaaSigningVMName.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HipaaSigningVMName.getClassName());
  }
}
