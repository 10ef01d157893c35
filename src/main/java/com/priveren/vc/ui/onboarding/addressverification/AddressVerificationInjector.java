/*
 * Declares one call that injects dependencies into an AddressVerificationFragment.
 */
package com.priveren.vc.ui.onboarding.addressverification;

public interface AddressVerificationInjector {
    void injectAddressVerificationFragment(AddressVerificationFragment addressVerificationFragment);
}
