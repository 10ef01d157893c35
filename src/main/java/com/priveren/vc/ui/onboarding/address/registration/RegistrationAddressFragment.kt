/*
 * Runs the registration address step of onboarding by reacting to LiveData from three view models:
 * the base fragment's `viewModel`, a fragment-scoped `registrationViewModel` and an
 * activity-scoped `activityViewModel`. A `validationSuccess` event turns loading on and asks
 * `registrationViewModel` for the sharps disposal status. The `countryPickerTrigger` value and
 * whether the address was edited decide between calling the verification service and moving on.
 * Verification results and the built address are written into the shared onboarding state before
 * navigating.
 */
package com.priveren.vc.ui.onboarding.address.registration

import address.Address
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.address.registration.RegistrationAddressVM

class RegistrationAddressFragment : Hilt_RegistrationAddressBaseFragment() {

    /**
     * Scoped to the host activity, so the onboarding state and address flag outlive this fragment
     * and are shared with the other onboarding steps.
     */
    private val activityViewModel: OnboardingActivityVM by activityViewModels()
    private val registrationViewModel: RegistrationAddressVM by viewModels()

    companion object {}

    override fun observeBaseViewModel() {
        super.observeBaseViewModel()
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            setNextEnabled(it)
        }
        // The pair's first value is a validation-error flag and its second is a suggestion list.
        // On success the suggestions are stored and navigation goes to the next stage. On error
        // the flag is set and the address is saved, then onboarding skips ahead to the phone
        // number screen.
        viewModel.verificationResult.observe(viewLifecycleOwner) {
            val isValidationError = it.first
            if (!isValidationError) {
                setAddressFlag(false)
                saveAddressList(it.second)
                saveAddressToState()
                viewModel.setLoading(false)
                navigateAfterAddress(true)
            } else {
                setAddressFlag(true)
                viewModel.setLoading(false)
                onAddressUnchanged()
            }
        }
        viewModel.stateSheetTrigger.observe(viewLifecycleOwner) {
            if (it) {
                navigateAfterAddress(false)
            }
        }
        viewModel.validationSuccess.observe(viewLifecycleOwner) {
            // Loading stays on until a later branch here or in `initObservers` clears it.
            viewModel.setLoading(true)
            registrationViewModel.getSharpsDisposalSelectedStatus()
        }
    }

    private fun setNextEnabled(enable: Boolean) {
        activityViewModel.continueEnabled.value = enable
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreAddressState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(activityViewModel)
        initObservers()
    }

    private fun hasAddressChanged(): Boolean {
        val addressFromState = activityViewModel.onboardingState.value?.address
        // A missing stored address counts as unchanged, so on a first pass only the two unchanged
        // branches below can run.
        return addressFromState != null && addressFromState != viewModel.buildAddress()
    }

    private fun onAddressUnchanged() {
        saveAddressToState()
        navigateAfterAddress(false)
    }

    fun initObservers() {
        // For example, an edited address with `true` is sent for verification. An unedited one
        // with `true` skips ahead if the address flag is already `true` and is verified otherwise.
        // Any value of `false` saves the address and skips to the phone number screen.
        registrationViewModel.countryPickerTrigger.observe(viewLifecycleOwner) {
            // Decide between verifying the address again and moving on, based on whether it was edited
            when {
                hasAddressChanged() && it -> {
                    viewModel.callAddressVerificationService(viewModel.buildCspAddress())
                }
                hasAddressChanged() && it.not() -> {
                    onAddressUnchanged()
                }
                hasAddressChanged().not() && it -> {
                    viewModel.setLoading(false)
                    if (activityViewModel.addressVerifyStatus.value == true) {
                        navigateAfterAddress(false)
                    } else {
                        saveAddressToState()
                        viewModel.callAddressVerificationService(viewModel.buildCspAddress())
                    }
                }
                else -> {
                    saveAddressToState()
                    viewModel.setLoading(false)
                    navigateAfterAddress(it)
                }
            }
        }
        activityViewModel.stageLiveData.observe(viewLifecycleOwner) {
            clearInputFocus()
            viewModel.checkZipCode()
        }
        registrationViewModel.stateDisplayText.observe(viewLifecycleOwner) {
            setTitleText(it)
        }
        registrationViewModel.countryDisplayText.observe(viewLifecycleOwner) {
            setBodyText(it)
        }
    }

    fun restoreAddressState() {
        registrationViewModel.publishDefaultSelections()
        val addressFromState = activityViewModel.onboardingState.value?.address
        fillAddressFields(addressFromState)
        // Passes the negation of `isNavigationBackAllowed()`.
        activityViewModel.applyState(!isNavigationBackAllowed())
    }

    private fun navigateAfterAddress(shouldEnterVerificationScreen: Boolean?) {
        // A null argument means no navigation at all.
        shouldEnterVerificationScreen ?: return
        if (shouldEnterVerificationScreen) {
            activityViewModel.proceedToNextStage()
        } else {
            activityViewModel.proceedToNextStage(skipToScreen = OnBoardingStage.SKIP_TO_PHONE_NUMBER_SCREEN.value)
        }
    }

    private fun saveAddressToState() {
        val addressState = activityViewModel.onboardingState.value
        val newAddress = viewModel.buildAddress()
        // If the state is null nothing is stored, and assigning the value back still notifies
        // observers of the change.
        addressState?.address = newAddress
        activityViewModel.onboardingState.value = addressState
    }

    private fun setAddressFlag(status: Boolean) {
        activityViewModel.addressVerifyStatus.value = status
    }

    private fun saveAddressList(addressList: List<Address>?) {
        val addressState = activityViewModel.onboardingState.value
        // A null list clears any earlier suggestions in the shared state.
        addressState?.addressSuggestionList = addressList
        activityViewModel.onboardingState.value = addressState
    }
}
