package com.priveren.vc.ui.onboarding.userinformation

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingState

/**
 * Collects first and last name during onboarding; the names live in the activity-scoped
 * OnboardingState so they survive this fragment being recreated.
 */
class UserInformationFragment : UserInformationFragmentBase() {

    private val onboardingViewModel: OnboardingActivityVM by activityViewModels()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initState()
    }

    override fun initObservers() {
        super.initObservers()

        val viewModel = activityViewModel()

        // Store the entered names in the shared state whenever the onboarding stage changes
        activityViewModel().stageLiveData.observe(this) {
            // Focus is cleared before the text is read, so any handling tied to losing focus runs
            // first.
            binding?.mLastNameInput?.etData?.clearFocus()
            binding?.mFirstNameInput?.etData?.clearFocus()

            // When configAccessor has no state yet, both assignments are skipped, but the value is
            // still re-set and submitUserData still runs.
            viewModel.onboardingState.value?.let { state ->
                state.firstName = "${binding?.mFirstNameInput?.etData?.text}".trim()
            }

            viewModel.onboardingState.value?.let { state ->
                state.lastName = "${binding?.mLastNameInput?.etData?.text}".trim()
            }

            // Push the updated state back into the view model
            viewModel.onboardingState.setValue(viewModel.onboardingState.value as OnboardingState?)

            viewModel.proceedToNextStage()
        }

        // Uses viewLifecycleOwner so this observer stops with the view, unlike the stage observer
        // above, which is bound to the fragment.
        this.viewModel.namesFilled.observe(viewLifecycleOwner) {
            activityViewModel().continueEnabled.value = it
        }
    }

    override fun initState() {
        // Tell the activity whether back navigation is blocked on this screen
        activityViewModel().backAllowed.value = isNavigationBackAllowed()

        // Restore the first name into the input once it is present in the shared state
        (activityViewModel().onboardingState.value as OnboardingState?)?.firstName?.let { firstNameValue ->
            if (firstNameValue.isNotBlank()) {
                binding?.mFirstNameInput?.etData?.setText(firstNameValue)
                viewModel.updateFirstNameValid(firstNameValue)
            }
        }

        // Restore the last name into the input once it is present in the shared state
        (activityViewModel().onboardingState.value as OnboardingState?)?.lastName?.let { lastNameValue ->
            if (lastNameValue.isNotBlank()) {
                binding?.mLastNameInput?.etData?.setText(lastNameValue)
                viewModel.updateLastNameValid(lastNameValue)
            }
        }
    }

    override fun isBackConsumed() = true

    private fun activityViewModel(): OnboardingActivityVM {
        return onboardingViewModel
    }
}
