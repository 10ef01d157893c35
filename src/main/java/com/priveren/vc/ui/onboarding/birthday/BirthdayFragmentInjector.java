package com.priveren.vc.ui.onboarding.birthday;

/**
 * Implemented by the component returned from generatedComponent(), which injectFragment casts to this type.
 */
public interface BirthdayFragmentInjector {
  void injectBirthdayFragment(BirthdayFragment birthdayFragment);
}
