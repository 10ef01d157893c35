/*
 * Declares one call that injects dependencies into a SharpsAddressFragment.
 */
package com.priveren.vc.ui.onboarding.address.sharps;

public interface SharpsAddressInjector {
    void injectSharpsAddressFragment(SharpsAddressFragment sharpsAddressFragment);
}
