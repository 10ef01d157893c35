/*
 * Handles the onboarding step where the user enters a phone number and phone type, linking the
 * base fragment's viewModel with the activity-scoped OnboardingActivityVM. Each stage emission
 * from the activity validates the input, writes the normalized number and type into the shared
 * onboarding state, and syncs them. Each envelopeId emission advances onboarding. setupViews fills
 * the header texts and refills the field from saved state, and it runs again after view state is
 * restored.
 */
package com.priveren.vc.ui.onboarding.phone

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingState

class PhoneNumberFragment : HiltBasePhoneFragment() {

    /**
     * Scoped to the hosting activity, so every fragment in the flow reads and writes the same
     * onboarding state.
     */
    private val activityViewModel by activityViewModels<OnboardingActivityVM>()

    override fun initObservers() {
        super.initObservers()
        activityViewModel.stageLiveData.observe(
            this,
            object : Observer<OnBoardingStage> {
                // Nothing is saved unless the trimmed number passes the length check and a type is
                // selected, and a null selection counts as unselected.
                override fun onChanged(value: OnBoardingStage) {
                    binding?.phoneInputLayout?.etData?.clearFocus()
                    binding?.countrySpinner?.clearFocus()
                    val isPhoneValid = viewModel
                        .validatePhoneLength(binding?.phoneInputLayout?.etData?.text.toString().trim())
                    val phoneTypeSelected = viewModel
                        .phoneTypeSelected.value ?: false
                    if (isPhoneValid && phoneTypeSelected) {
                        // The shared state object is changed in place and then reposted, so
                        // observers of onboardingState receive the update.
                        var localOnBoardingState =
                            activityViewModel.onboardingState.value as OnboardingState?

                        localOnBoardingState?.phone = viewModel
                            .normalizePhoneNumber(binding?.phoneInputLayout?.etData?.text.toString().trim())
                        localOnBoardingState?.phoneType = viewModel.selectedPhoneType.value
                        viewModel.syncUserDataWithCSP(
                            localOnBoardingState?.phone,
                            viewModel.phoneTypeIdOf(localOnBoardingState?.phoneType),
                            localOnBoardingState?.address,
                            false,
                        )
                        activityViewModel.onboardingState.postValue(localOnBoardingState)
                    }
                }
            },
        )
        viewModel.envelopeId.observe(
            this,
            Observer {
                // The stage advances even when the id is null; only the signing URL update is
                // skipped.
                if (it != null) {
                    activityViewModel.updateSigningUrl(it)
                }
                activityViewModel.proceedToNextStage()
            },
        )
        // This keeps the activity's continue control in step with this screen's validity.
        viewModel
            .continueEnabled.observe(
                viewLifecycleOwner,
                Observer { activityViewModel.continueEnabled.postValue(it) },
            )
    }

    override fun setupViews() {
        val programName =
            viewModel.getPreferenceValue("selected_program") ?: ""
        val product = viewModel.getProductNameForId(programName)
        val genericName = viewModel.getProductCodeForId(programName)

        viewModel.title.postValue(viewModel.getRegionName())
        viewModel.subtitle.postValue(viewModel.getProgramTitleFor(product))
        viewModel.description.postValue(viewModel.getProgramAndGenericName(product, genericName))
        // The activity gets the inverse of whether back navigation is allowed.
        activityViewModel.applyState(!isNavigationBackAllowed())

        val obs = activityViewModel.onboardingState.value as OnboardingState?
        if (!obs?.phone.isNullOrBlank() && !obs?.phoneType.isNullOrBlank()) {
            val phone = obs?.phone.toString()
            val type = obs?.phoneType.toString()
            binding?.phoneInputLayout?.etData?.setText(
                viewModel.formatPhoneNumber(phone))
            viewModel.onPhoneAndTypeSelected(
                viewModel
                    .formatPhoneNumber(phone),
                type,
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Running this after restoration lets saved onboarding values replace the text the
        // framework restored into the input.
        setupViews()
    }

    override fun isBackConsumed(): Boolean {
        // Always true, so this screen consumes every back press.
        return true
    }
}
