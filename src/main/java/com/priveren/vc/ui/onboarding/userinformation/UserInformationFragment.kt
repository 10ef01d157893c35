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
        activityViewModel().onBoardingStage.observe(this) {
            // Focus is cleared before the text is read, so any handling tied to losing focus runs
            // first.
            binding?.mLastNameInput?.etData?.clearFocus()
            binding?.mFirstNameInput?.etData?.clearFocus()

            // When configAccessor has no state yet, both assignments are skipped, but the value is
            // still re-set and submitUserData still runs.
            viewModel.configAccessor.value?.let { state ->
                state.firstName = "${binding?.mFirstNameInput?.etData?.text}".trim()
            }

            viewModel.configAccessor.value?.let { state ->
                state.lastName = "${binding?.mLastNameInput?.etData?.text}".trim()
            }

            // Push the updated state back into the view model
            viewModel.configAccessor.setValue(viewModel.configAccessor.value as OnboardingState?)

            viewModel.submitUserData()
        }

        // Uses viewLifecycleOwner so this observer stops with the view, unlike the stage observer
        // above, which is bound to the fragment.
        getViewModel().isFormValid.observe(viewLifecycleOwner) {
            activityViewModel().isProceedEnabled.value = it
        }
    }

    override fun initState() {
        // Tell the activity whether back navigation is blocked on this screen
        activityViewModel().setBackNavigationBlocked(!isNavigationBackAllowed())

        // Restore the first name into the input once it is present in the shared state
        (activityViewModel().configAccessor.value as OnboardingState?)?.firstName?.let { firstNameValue ->
            if (firstNameValue.isNotBlank()) {
                binding?.mFirstNameInput?.etData?.setText(firstNameValue)
                getViewModel().updateFirstName(firstNameValue)
            }
        }

        // Restore the last name into the input once it is present in the shared state
        (activityViewModel().configAccessor.value as OnboardingState?)?.lastName?.let { lastNameValue ->
            if (lastNameValue.isNotBlank()) {
                binding?.mLastNameInput?.etData?.setText(lastNameValue)
                getViewModel().updateLastName(lastNameValue)
            }
        }
    }

    override fun isBackConsumed() = true

    private fun activityViewModel(): OnboardingActivityVM {
        return onboardingViewModel
    }
}
