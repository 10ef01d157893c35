/*
 * Shows the terms-of-use and privacy consent step of onboarding, backed by an activity-scoped
 * OnboardingActivityVM. setupViews sets flags on that view model, and onViewCreated loads the
 * consent component. Each stage emission then advances onboarding once runWhenConnected allows it.
 */
package com.priveren.vc.ui.onboarding.termsandprivacy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM

/**
 * Class to display [TouPrivacyConsentFragment].
 */
class TouPrivacyConsentFragment : TouPrivacyConsentFragmentBase() {
    /**
     * Scoped to the host activity, so values written here are shared with anything else in that
     * activity using the same view model.
     */
    private val viewModel: OnboardingActivityVM by activityViewModels()

    override val screenType: ScreenType
        get() = ScreenType.TERMS_AND_PRIVACY

    override fun isNavigationBackAllowed(): Boolean = true

    override fun isBackConsumed(): Boolean = true

    override fun initObservers() {
        // LiveData also delivers a value that is already set when observation starts, so an
        // existing stage can trigger proceedToNextStage immediately.
        viewModel.stageLiveData.observe(viewLifecycleOwner) {
            runWhenConnected {
                viewModel.proceedToNextStage()
            }
        }
        super.initObservers()
    }

    override fun setupViews() {
        viewModel.mIsOnboarding.value = true
        viewModel.screenBackButton.value = isNavigationBackAllowed()
        // Copies the flag's value once at setup; later changes on termsViewModel are not forwarded
        // by this line.
        viewModel.isPrivacyPolicyUpdated.value = termsViewModel.isPrivacyPolicyUpdated
        viewModel.isConsentScreen.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the "consent" component only after the base class has finished its own view
        // setup.
        termsViewModel.loadComponent("consent")
    }
}
