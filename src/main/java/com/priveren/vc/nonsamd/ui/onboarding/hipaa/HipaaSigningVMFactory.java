/*
 * Wraps one HipaaOnboarding in a new HipaaSigningVM on each call.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;


public final class HipaaSigningVMFactory {
  public static HipaaSigningVM create(HipaaOnboarding hipaaOnboarding) {
    return new HipaaSigningVM(hipaaOnboarding);
  }
}
