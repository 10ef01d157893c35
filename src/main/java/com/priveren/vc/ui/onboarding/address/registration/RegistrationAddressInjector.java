/*
 * Declares one call that injects dependencies into a RegistrationAddressFragment.
 */
package com.priveren.vc.ui.onboarding.address.registration;

public interface RegistrationAddressInjector {
    void injectRegistrationAddressFragment(RegistrationAddressFragment registrationAddressFragment);
}
