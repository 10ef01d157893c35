/*
 * An injection contract for the sharps address verification fragment. The base fragment's
 * injectOnce calls it at most once per instance.
 */
package com.priveren.vc.ui.onboarding.addressverification.sharps;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the AddressVerificationSharpsFragment.
 */
public interface AddressVerificationSharpsInjector {
  void inject(AddressVerificationSharpsFragment fragment);
}
