/*
 * The injection contract that HiltAepcFragment casts its generated component to.
 */
package com.priveren.vc.ui.onboarding.aepc;

/**
 * Implemented by the component that injects AepcFragment.
 */
public interface AepcFragmentInjector {
    void injectAepcFragment(AepcFragment fragment);
}
