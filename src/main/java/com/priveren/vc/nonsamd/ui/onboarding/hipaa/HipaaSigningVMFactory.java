package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import javax.inject.Provider;

/**
 * HipaaSigningVM needs only the HipaaOnboarding instance.
 */
public final class HipaaSigningVMFactory implements Provider {
  public static HipaaSigningVM create(HipaaOnboarding hipaaOnboarding) {
    return new HipaaSigningVM(hipaaOnboarding);
  }
}
