/*
 * Injection entry point that fills in a HipaaSigningActivity's injected members.
 */
package com.priveren.vc.ui.onboarding.hipaa;

public interface HipaaSigningActivityComponent {
    void injectHipaaSigningActivity(HipaaSigningActivity hipaaSigningActivity);
}
