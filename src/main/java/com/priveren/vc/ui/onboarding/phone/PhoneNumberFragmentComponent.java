/*
 * Declares the injection call HiltBasePhoneFragment makes on its component.
 */
package com.priveren.vc.ui.onboarding.phone;

public interface PhoneNumberFragmentComponent {

  void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);
}
