package com.priveren.vc.nonsamd.ui.onboarding;

/**
 * Holds the fully qualified class name of [OnboardingActivityVM].
 */
public final class OnboardingActivityVMClassName {
  /**
   * Must be kept in step with OnboardingActivityVM's real package and name by hand.
   */
  public static String getClassName() {
    return "com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM";
  }
}
