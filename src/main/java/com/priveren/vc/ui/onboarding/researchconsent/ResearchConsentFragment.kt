/*
 * Shows the research-consent step of onboarding and records the user's choice before moving on.
 * When the view is created, it binds the fragment-scoped view model, starts observing the consent
 * text, asks the view model to load it and sets the shared onboarding progress to 0. Once text
 * arrives, it is rendered with tappable tag links and the consent status is set to true. Agree and
 * skip each log an event, write the "research_consent" preference, re-emit the onboarding state
 * and advance to the next stage.
 */
package com.priveren.vc.ui.onboarding.researchconsent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM
import app.databinding.ResearchConsentBinding
import app.navigation.handleTagLink

class ResearchConsentFragment :
    HiltBindingResearchConsentBase<ResearchConsentBinding>() {

    private val viewModel by viewModels<ResearchConsentVM>()
    /**
     * Scoped to the hosting activity, so onboarding state and progress are shared with the
     * activity and the other steps.
     */
    private val activityViewModel by activityViewModels<OnboardingActivityVM>()

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setViewModel(viewModel)
        // The lifecycle owner is needed so LiveData expressions in the layout update while the
        // fragment is active.
        binding?.setLifecycleOwner(this)

        initObservers()

        viewModel.loadResearchConsent()
        // postValue applies the 0 on the main thread later, not immediately.
        activityViewModel.progressPercent.postValue(0)
        binding?.executePendingBindings()
    }
    private fun onAgreeClick(view: View) {
        logScreenEvent(ScreenType.RESEARCH_CONSENT, EventType.TAP_AGREE)
        viewModel.preferenceManager.putPreference("research_consent", true)

        activityViewModel.apply {
            // Re-emit the current value so observers are notified again
            onboardingState.postValue(onboardingState.value)
            proceedToNextStage()
        }
    }

    private fun onSkipClick(view: View) {
        logScreenEvent(ScreenType.RESEARCH_CONSENT, EventType.TAP_SKIP)
        // Skipping writes null instead of false.
        viewModel.preferenceManager.putPreference("research_consent", null)
        activityViewModel.apply {
            // Re-emit the current value so observers are notified again
            onboardingState.postValue(onboardingState.value)
            proceedToNextStage()
        }
    }

    private fun initObservers() {
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getConsentTextLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.mDetailText?.setRichText(
                    it,
                    baseUtilityProvider,
                    { tagName, displayText ->
                        requireActivity().handleTagLink(
                            tagName, displayText, baseUtilityProvider
                        )
                    }
                )
                // Status becomes true only after non-null text has been rendered, and null
                // emissions are ignored.
                viewModel.getConsentStatus().postValue(true)
            }
        }

        binding?.mAcceptButton?.setOnClickListener {
            onAgreeClick(it)
        }

        binding?.mDeclineButton?.setOnClickListener {
            onSkipClick(it)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_research_consent

    /**
     * Always true, so this step reports back as consumed.
     */
    override fun isBackConsumed(): Boolean = true

    companion object

}
