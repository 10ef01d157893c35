/*
 * Declares one call that injects dependencies into an AddressVerificationAccountFragment.
 */
package com.priveren.vc.ui.onboarding.addressverification;

public interface AddressVerificationAccountInjector {
    void injectAddressVerificationAccountFragment(AddressVerificationAccountFragment addressVerificationAccountFragment);
}
