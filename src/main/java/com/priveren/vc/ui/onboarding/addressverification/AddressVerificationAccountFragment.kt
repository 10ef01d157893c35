/*
 * Runs address verification for an account address update, linking the base fragment's address
 * view model to an activity-scoped UserInformationUpdateVM that carries the button, back and
 * submit events. On view creation it sets the flow type and button state, registers observers,
 * then copies any kept address and suggestions into the address view model. Picking the original
 * address or a suggestion enables the update button; a submit event sends the selected address,
 * and a successful submission or back event logs a screen event and finishes the activity.
 */
package com.priveren.vc.ui.onboarding.addressverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import model.AddressItem

class AddressVerificationAccountFragment : AddressVerificationAccountBaseFragment() {

    companion object {
        fun newInstance() = AddressVerificationAccountFragment()
    }

    /**
     * Scoped to the activity, so the activity and this fragment share one instance of these events
     * and button state.
     */
    private val viewModel2: UserInformationUpdateVM by activityViewModels()

    private fun initAddressFlow() {
        // The update button starts disabled and is enabled only once an address is chosen, while
        // back is allowed from the start.
        viewModel2.updateButtonEnabledEvent.value = false
        viewModel2.backAllowedEvent.value = true
        viewModel.setAddressFlowType(AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type)
    }

    /**
     * Restores the address and suggestions kept in the shared view model.
     */
    private fun syncAddressSelection() {
        viewModel2.selectedItem?.let {
            viewModel.setAddress(it)
        }
        viewModel2.items?.let {
            viewModel.setSuggestions(it)
        }
        viewModel2.buttonTextEvent.value = viewModel.buttonText()

    }

    override fun observeSuggestions() {
        super.observeSuggestions()
        viewModel.originalAddressSelectedEvent().observe(viewLifecycleOwner) {
            addressSuggestionAdapter.clearSelection()
            viewModel.selectAddress(viewModel.originalAddress().value)
            viewModel2.updateButtonEnabledEvent.value = true
        }

        viewModel2.submitEvent.observe(viewLifecycleOwner) {
            viewModel.submitAddress(viewModel.selectedAddress().value)
        }

        viewModel.addressSubmittedEvent().observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_CONTINUE)
            activity?.finish()

        }

        viewModel2.backEvent.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_CLOSE)
            activity?.finish()
        }
    }

    override fun isBackConsumed() = true

    override val screenType: ScreenType
        get() = ScreenType.ACCOUNT_ADDRESS_VERIFICATION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow type is set first, and observers are registered before the kept address and
        // suggestions are pushed into the view model.
        initAddressFlow()
        observeSuggestions()
        syncAddressSelection()
    }


    override fun onSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) {
        super.onSuggestionSelected(addressSuggestionItem, index)
        viewModel2.updateButtonEnabledEvent.value = true
    }
}
