/*
 * Runs the onboarding address verification step, keeping its address in the onboarding state of
 * the activity-scoped OnboardingActivityVM. On view creation it updates the toolbar, registers
 * observers, then restores any saved address and suggestions into the address view model. Choosing
 * the original address or a suggestion enables continue, and when the onboarding stage event
 * fires, the selected address is written back into the state before the stage advances.
 */
package com.priveren.vc.ui.onboarding.addressverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import model.AddressItem

class AddressVerificationFragment : AddressVerificationBaseFragment() {

    private val viewModel3: OnboardingActivityVM by activityViewModels()

    private fun updateNavigation() {
        viewModel3.updateToolbar(!isNavigationBackAllowed(), false, false)
    }

    /**
     * Restores the address and suggestions kept in the onboarding state.
     */
    private fun restoreAddressState() {
        viewModel3.onboardingState().value?.let { onboardingState ->
            onboardingState.address?.let {
                viewModel.setAddress(it)
            }
        }

        viewModel3.onboardingState().value?.let { onboardingState ->
            onboardingState.addressSuggestionList?.let {
                viewModel.setSuggestions(it)
            }
        }
    }

    private fun saveAddressSelection() {
        viewModel3.onboardingState().let { liveData ->
            liveData.value?.let {
                it.address = viewModel.selectedAddress().value
            }
            // Reassigning the current value makes LiveData notify observers of the in-place
            // address change; a null state is simply set to null again.
            liveData.value = liveData.value
        }
    }

    override fun observeSuggestions() {
        super.observeSuggestions()
        viewModel.originalAddressSelectedEvent().observe(viewLifecycleOwner) {
            addressSuggestionAdapter.clearSelection()
            viewModel.selectAddress(viewModel.originalAddress().value)
            viewModel3.continueEnabled().value = true
        }

        viewModel3.onboardingStageEvent().observe(viewLifecycleOwner) {
            // Saving comes first so the state holds the chosen address before the stage advances.
            saveAddressSelection()
            viewModel3.moveToNextStage()
        }
    }

    override fun isBackConsumed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigation()
        observeSuggestions()
        restoreAddressState()
    }

    override fun onSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) {
        super.onSuggestionSelected(addressSuggestionItem, index)
        viewModel3.continueEnabled().value = true
    }
}

