package com.priveren.vc.nonsamd.ui.onboarding;

import gg.b_2;

import vg.a_2;

/**
 * Key for [OnboardingActivityVM], derived from its class name.
 */
public final class OnboardingActivityVMKey implements a_2 {
  /**
   * Derived from the class-name string, so renaming the view model changes this key.
   */
  public static String getKey() {
    return b_2.c(OnboardingActivityVMClassName.getClassName());
  }
}
