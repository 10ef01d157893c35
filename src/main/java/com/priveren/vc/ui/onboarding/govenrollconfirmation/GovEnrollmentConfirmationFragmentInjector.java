package com.priveren.vc.ui.onboarding.govenrollconfirmation;

/**
 * Implemented by the component returned from generatedComponent(), which injectFragment casts to this type.
 */
public interface GovEnrollmentConfirmationFragmentInjector {
  void injectGovEnrollmentConfirmationFragment(GovEnrollmentConfirmationFragment govEnrollmentConfirmationFragment);
}
