package com.priveren.vc.nonsamd.ui.onboarding;

import dagger.internal.Preconditions;


/**
 * Key for [OnboardingActivityVM], derived from its class name.
 */
public final class OnboardingActivityVMKey {
  /**
   * Derived from the class-name string, so renaming the view model changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OnboardingActivityVMClassName.getClassName());
  }
}
