/*
 * Injection entry point that fills in a HipaaAuthorizationFragment's injected members.
 */
package com.priveren.vc.ui.onboarding.hipaa;

public interface HipaaAuthorizationFragmentComponent {

    void injectHipaaAuthorizationFragment(HipaaAuthorizationFragment hipaaAuthorizationFragment);
}
