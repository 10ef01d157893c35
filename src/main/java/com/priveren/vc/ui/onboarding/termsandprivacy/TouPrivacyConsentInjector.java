/*
 * Component contract used once by TouPrivacyConsentFragmentBase.inject().
 */
package com.priveren.vc.ui.onboarding.termsandprivacy;

public interface TouPrivacyConsentInjector {
    void injectTouPrivacyConsentFragment(TouPrivacyConsentFragment fragment);
}
