/*
 * Runs the sharps-disposal address verification screen by linking an activity-scoped
 * SharpsDisposalVM to the inherited addressViewModel. When the view is created, it resets the
 * button and back state, picks the flow type from enrollment status, registers observers, and then
 * copies the stored addresses across. Choosing a suggestion or resetting the selection enables the
 * button. Continue and close events clear the shared address and navigate onward, except that
 * close finishes the activity for users who are not enrolled.
 */
package com.priveren.vc.ui.onboarding.addressverification.sharps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import model.AddressItem
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM

@Suppress("detekt.TooManyFunctions")
class AddressVerificationSharpsFragment: HiltAddressVerificationSharpsFragment() {

    override val screenType: ScreenType
        get() = ScreenType.ACCOUNT_ADDRESS_VERIFICATION

    /**
     * Scoped to the activity, so the address and button flags set here are shared with other
     * fragments of the same activity.
     */
    private val viewModel: SharpsDisposalVM by activityViewModels()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initState sets the flow type before syncAddresses asks addressViewModel for the button
        // label.
        initState()
        observeSuggestions()
        syncAddresses()
    }

    /**
     * Copies the address data held by the shared view model into the verification view model.
     */
    private fun syncAddresses() {
        viewModel.address?.let {
            addressViewModel.updateAddress(it)
        }
        viewModel.addresses?.let { addressViewModel.setAddresses(it) }
        viewModel.buttonText.value = addressViewModel.getButtonLabel()
    }

    private fun initState() {
        with(viewModel) {
            // The button stays disabled until a suggestion is picked or the selection is reset.
            updateButtonEnabled.value = false
            backAllowed.value = true
            addressViewModel.setAddressFlowType(getAddressFlowType())
        }
    }

    override fun observeSuggestions() {
        super.observeSuggestions()
        addressViewModel.resetSelectionEvent.observe(viewLifecycleOwner, {
            addressSuggestionAdapter.clearSelection()
            addressViewModel.updateSelectedAddress(addressViewModel.selectedSuggestion.value)
            viewModel.updateButtonEnabled.value = true
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, {
            addressViewModel.restoreAddress(addressViewModel.currentAddress.value)
        })
        addressViewModel.continueEvent.observe(viewLifecycleOwner, {
            logScreenEvent(screenType, EventType.TAP_CONTINUE)
            // Clearing the shared address means that syncAddresses skips the address copy if this
            // screen is created again.
            viewModel.address = null
            navigateNext()
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, {
            logScreenEvent(screenType, EventType.TAP_CLOSE)
            handleCloseTapped()
        })
    }

    private fun getAddressFlowType(): String {
        // Only ENROLLED maps to the update flow, while NOT_ENROLLED, any other status, or a null
        // value falls to the confirm flow.
        return when (viewModel.getEnrollmentStatus().value) {
            SupportServiceEnrollmentStatus.ENROLLED -> AddressFlowTypes.SHARPS_DISPOSAL_UPDATE_ADDRESS_TYPE.type
            else -> AddressFlowTypes.SHARPS_DISPOSAL_CONFIRM_ADDRESS_TYPE.type
        }
    }

    override fun onSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) {
        super.onSuggestionSelected(addressSuggestionItem, index)
        viewModel.updateButtonEnabled.value = true
    }

    /**
     * Users who are not enrolled leave the flow; everyone else continues without an address.
     */
    private fun handleCloseTapped() {
        when (viewModel.getEnrollmentStatus().value) {
            SupportServiceEnrollmentStatus.NOT_ENROLLED -> activity?.finish()
            else -> {
                viewModel.address = null
                navigateNext()
            }
        }
    }

}
