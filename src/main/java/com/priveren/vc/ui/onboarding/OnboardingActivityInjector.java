/*
 * Injection entry point for OnboardingActivity, implemented by the generated component.
 */
package com.priveren.vc.ui.onboarding;

public interface OnboardingActivityInjector {
    void inject(OnboardingActivity onboardingActivity);
}
