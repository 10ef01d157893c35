/*
 * Shows the begin-treatment onboarding step, working through the onboarding view model held by the
 * host activity rather than its own. After super.onViewCreated, it attaches that view model to the
 * layout binding, subscribes to stage changes to move the flow forward, then pushes toolbar,
 * back-button and progress defaults.
 */
package com.priveren.vc.ui.onboarding.begintreatment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import app.databinding.OnboardingActivityBinding3

/**
 * This fragment corresponds to the begin treatment step in the onboarding flow.
 */
class BeginTreatmentFragment: HiltBeginTreatmentFragment<OnboardingActivityBinding3>() {

    private val viewModelDelegate: OnboardingActivityVM by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_begin_treatment

    override fun isBackConsumed() = true

    private fun accessViewModel() = viewModelDelegate

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so no callbacks arrive after the view is destroyed; each
        // emission, whatever its value, advances one stage.
        accessViewModel().stageLiveData.observe(viewLifecycleOwner) {
            accessViewModel().proceedToNextStage()
        }
    }

    private fun initDefaults() {
        accessViewModel().run {
            toolbarHidden.value = false
            // The screen back-button flag holds the inverse of isNavigationBackAllowed.
            screenBackButton.value = !isNavigationBackAllowed()
            progressPercent.value = getProgressPercentage()
            segmentedProgressVisible.value = true
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        binding?.setViewModel(accessViewModel())
        initObservers()
        initDefaults()
    }

}
