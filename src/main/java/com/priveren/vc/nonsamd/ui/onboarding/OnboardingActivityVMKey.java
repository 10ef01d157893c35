package com.priveren.vc.nonsamd.ui.onboarding;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Key for [OnboardingActivityVM], derived from its class name.
 */
public final class OnboardingActivityVMKey implements Provider {
  /**
   * Derived from the class-name string, so renaming the view model changes this key.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OnboardingActivityVMClassName.getClassName());
  }
}
