package com.priveren.vc.ui.onboarding.emailverification;

/**
 * Implemented by the component returned from generatedComponent(), which injectFragment casts to this type.
 */
public interface EmailVerificationFragmentInjector {
  void injectEmailVerificationFragment(EmailVerificationFragment emailVerificationFragment);
}
