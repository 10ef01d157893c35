/*
 * Declares the injection call HiltBindingPhoneUpdateBase makes on its component.
 */
package com.priveren.vc.ui.onboarding.phone;

public interface PhoneNumberUpdateFragmentComponent {

  void injectPhoneNumberUpdateFragment(PhoneNumberUpdateFragment phoneNumberUpdateFragment);
}
