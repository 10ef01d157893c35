/*
 * Shows the basic-information onboarding step and drives it through the onboarding view model it
 * shares with the host activity. Once the view exists, it binds that view model to the layout,
 * makes stage emissions advance the flow and sets the toolbar, back-button and progress state.
 */
package com.priveren.vc.ui.onboarding.basicinformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import app.databinding.OnboardingActivityBinding

/**
 * This fragment corresponds to the basic information step in the onboarding flow.
 */
class BasicInformationFragment : HiltBasicInformationFragment<OnboardingActivityBinding>() {

    /**
     * Scoped to the activity, so every onboarding step fragment reads and writes the same state.
     */
    private val viewModelDelegate: OnboardingActivityVM by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_basic_information

    override fun isBackConsumed() = true

    private fun accessViewModel() = viewModelDelegate

    private fun initObservers() {
        // The emitted value is ignored: any emission calls proceedToNextStage, and observation
        // stops with the view's lifecycle.
        accessViewModel().stageLiveData.observe(viewLifecycleOwner) {
            accessViewModel().proceedToNextStage()
        }
    }

    private fun initDefaults() {
        accessViewModel().run {
            toolbarHidden.value = false
            screenBackButton.value = !isNavigationBackAllowed()
            progressPercent.value = getProgressPercentage()
            segmentedProgressVisible.value = true
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Runs after super, and the safe call skips binding when none exists.
        binding?.setViewModel(accessViewModel())
        initObservers()
        initDefaults()
    }

}
