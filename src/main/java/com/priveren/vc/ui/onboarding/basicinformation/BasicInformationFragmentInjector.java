/*
 * The component contract that HiltBasicInformationFragment casts to before injecting.
 */
package com.priveren.vc.ui.onboarding.basicinformation;

/**
 * Implemented by the component that injects BasicInformationFragment.
 */
public interface BasicInformationFragmentInjector {
    void injectBasicInformationFragment(BasicInformationFragment fragment);
}
