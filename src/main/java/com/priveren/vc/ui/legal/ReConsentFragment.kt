package com.priveren.vc.ui.legal

import androidx.fragment.app.activityViewModels
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM

/**
 * Shows the changed legal documents inside [ReConsentActivity]; the activity's agree button is
 * enabled once their text is shown.
 */
class ReConsentFragment : ConsentFragmentBase() {

    private val reConsentViewModel: ReConsentVM by activityViewModels()

    override val screenType: ScreenType
        get() = ScreenType.TERMS_AND_PRIVACY

    override fun initObservers() {
        super.initObservers()
        termsViewModel.componentTitle.observe(viewLifecycleOwner) { title ->
            reConsentViewModel.agreeChecked.value = !title.isNullOrEmpty()
        }
    }

    override fun setupViews() {
        termsViewModel.loadComponent(COMPONENT_RE_CONSENT)
    }

    companion object {
        /** The legal config component with the re-consent texts. */
        private const val COMPONENT_RE_CONSENT = "reConsent"
    }
}
