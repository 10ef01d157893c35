/*
 * Consent fragment for the re-consent flow, tracked under the terms and privacy screen type.
 */
package com.priveren.vc.ui.legal

import com.priveren.vc.common.analytics.ScreenType

/**
 * Shows the changed legal documents inside [ReConsentActivity]: their title and text come from the
 * legal configuration's re-consent component, shown by the binding and the base fragment.
 */
class ReConsentFragment : ConsentFragmentBase() {

    override val screenType: ScreenType
        get() = ScreenType.TERMS_AND_PRIVACY

    override fun setupViews() {
        // Asks the terms view model to load the reConsent component; the texts shown come from
        // that component.
        termsViewModel.loadComponent(COMPONENT_RE_CONSENT)
    }

    companion object {
        /** The legal config component with the re-consent texts. */
        private const val COMPONENT_RE_CONSENT = "reConsent"
    }
}
