/*
 * The component contract that HiltAgeAttestationFragment casts to before injecting.
 */
package com.priveren.vc.ui.onboarding.ageAttestation;

/**
 * Implemented by the component that injects AgeAttestationFragment.
 */
public interface AgeAttestationFragmentInjector {
    void injectAgeAttestationFragment(AgeAttestationFragment fragment);
}
