package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HipaaVMKey implements Provider {
  /**
   * Key for HipaaVM derived from HipaaVMName.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HipaaVMName.getClassName());
  }
}
