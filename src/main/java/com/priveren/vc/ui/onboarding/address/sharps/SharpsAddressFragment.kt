/*
 * Drives a sharps disposal address confirmation screen by linking three view models: the inherited
 * address `viewModel`, a fragment-scoped `SharpsAddressVM` and an activity-scoped
 * `SharpsDisposalVM`. A confirm tap runs a zip-code check. Validation success starts loading and
 * asks `sharpsAddressVm` for addresses. Its `countryPickerTrigger` then decides between calling
 * verification, navigating or finishing the activity. The shared `SharpsDisposalVM` holds the
 * stored address, suggested list, visibility flag and toolbar button state, so values written here
 * outlive this fragment within the activity.
 */
package com.priveren.vc.ui.onboarding.address.sharps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import address.Address
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.SharpsToolbar
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM

class SharpsAddressFragment : Hilt_SharpsAddressBaseFragment() {

    private val sharpsAddressVm by viewModels<SharpsAddressVM>()
    /**
     * Activity-scoped, so the address, suggestions and enrollment status written or read here are
     * the same objects other screens in this activity see.
     */
    private val sharpsDisposalVm by activityViewModels<SharpsDisposalVM>()

    override val screenType: ScreenType? = ScreenType.SUPPORT_SHARPS_CONFIRM_ADDRESS

    override fun observeBaseViewModel() {
        super.observeBaseViewModel()

        // The pair's first value selects the path; a false first value stores the suggestions from
        // the second value, adopts the entered address and opens the verification screen.
        viewModel.verificationResult.observe(viewLifecycleOwner) {
            if (it.first.not()) {
                setLoading(false)
                setAddressList(it.second)
                resetAddressState()
                viewModel.setLoading(false)
                handleVerificationResult(true)
            } else {
                setLoading(true)
                viewModel.setLoading(false)
                sharpsAddressVm.navigateAccordingToFlowType(viewModel.buildAddress(), sharpsDisposalVm.enrollmentStatus.value)
            }
        }

        // Copying the selection into the shared model makes `hasAddressChanged` false for it until
        // the fields are edited again.
        viewModel.selectedAddress.observe(viewLifecycleOwner) {
            sharpsDisposalVm.address = it
            fillAddressFields(it)
        }

        // Button state is recomputed on every change so the shared button tracks the fields.
        viewModel.apartmentText.observe(viewLifecycleOwner) {
            updateSubmitEnabled()
        }

        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            updateSubmitEnabled()
        }

        sharpsAddressVm.stateDisplayText.observe(viewLifecycleOwner) {
            setTitleText(it)
        }

        sharpsAddressVm.countryDisplayText.observe(viewLifecycleOwner) {
            setBodyText(it)
        }

        viewModel.validationSuccess.observe(viewLifecycleOwner) {
            viewModel.setLoading(true)
            sharpsAddressVm.showAddressLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    /**
     * Runs after saved view state is applied, so `setAddressFields` writes the stored address
     * after any restored field text.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupToolbar()
    }

    fun setupToolbar() {
        setAddressFields(sharpsDisposalVm.address)
        sharpsAddressVm.updateEnrollmentStatus(sharpsDisposalVm.enrollmentStatus.value)
        updateNetworkStatus(sharpsDisposalVm.address)
        // The button starts disabled with back navigation blocked; `updateSubmitEnabled` later
        // enables it, and the label follows enrollment status.
        sharpsDisposalVm.updateState(
            updateBtnEnableEventValue = false,
            moduleIdValue = null,
            imageIdValue = null,
            isBackAllowedEventValue = false,
            buttonTextEvent = sharpsAddressVm.getStatusLabel(sharpsDisposalVm.enrollmentStatus.value),
            SharpsToolbar.TOOLBAR_ADDRESS
        )
    }

    fun initObservers() {
        sharpsDisposalVm.dismissEvent.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_CONFIRM)
            clearInputFocus()
            viewModel.checkZipCode()
        }

        sharpsDisposalVm.refreshEvent.observe(viewLifecycleOwner) {
            logScreenEvent(screenType, EventType.TAP_CANCEL)
            activity?.finish()
        }

        // With true: a changed address is verified; an unchanged one finishes the activity if
        // suggestions are marked visible, otherwise it is verified again. With false: the entered
        // address is stored and the activity finishes.
        sharpsAddressVm.countryPickerTrigger.observe(viewLifecycleOwner) {
            when {
                // entered address differs from the stored one: verify it
                hasAddressChanged() && it -> {
                    viewModel.callAddressVerificationService(viewModel.buildCspAddress())
                }
                !hasAddressChanged() && it -> {
                    viewModel.setLoading(false)
                    if (sharpsDisposalVm.addressesVisible.value == true) {
                        handleVerificationResult(false)
                    } else {
                        resetAddressState()
                        viewModel.callAddressVerificationService(viewModel.buildCspAddress())
                    }
                }
                else -> {
                    resetAddressState()
                    viewModel.setLoading(false)
                    handleVerificationResult(it)
                }
            }
        }

        sharpsAddressVm.submitTrigger.observe(viewLifecycleOwner) {
            // The shared address is cleared before the summary screen opens.
            sharpsDisposalVm.address = null
            navigateToDisposalSummary()
        }

        sharpsAddressVm.blockingError.observe(viewLifecycleOwner) {
            viewModel.loading.set(it)
        }
    }

    private fun navigateToDisposalSummary() {
        findNavController().navigate(com.priveren.lillytogether.R.id.nav_sharps_disposal_summary)
    }

    /**
     * If already ENROLLED and the selected address equals the entered one, the button is disabled;
     * any other status or any difference enables it.
     */
    private fun updateSubmitEnabled() {
        // enabled unless already enrolled with the selected address matching the entered one
        sharpsDisposalVm.updateButtonEnabled.value =
            sharpsDisposalVm.enrollmentStatus.value != SupportServiceEnrollmentStatus.ENROLLED ||
                viewModel.selectedAddress.value != viewModel.buildAddress()
    }

    /**
     * Relies on `Address` equality through `!=`, comparing the shared stored address with the
     * current field values.
     */
    private fun hasAddressChanged(): Boolean {
        return sharpsDisposalVm.address != viewModel.buildAddress()
    }

    /**
     * null does nothing, true opens the verification screen, false finishes the hosting activity.
     */
    private fun handleVerificationResult(shouldEnterVerificationScreen: Boolean?) {
        shouldEnterVerificationScreen?.let {
            if (it) {
                findNavController().navigate(com.priveren.lillytogether.R.id.nav_sharps_address_verification)
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * Makes the current field values the stored address, so `hasAddressChanged` returns false
     * until the next edit.
     */
    private fun resetAddressState() {
        val address = viewModel.buildAddress()
        sharpsDisposalVm.address = address
    }

    /**
     * Despite the name, this sets the shared `addressesVisible` flag that the unchanged-address
     * branch of `countryPickerTrigger` reads.
     */
    private fun setLoading(status: Boolean) {
        sharpsDisposalVm.addressesVisible.value = status
    }

    private fun setAddressList(addressList: List<Address>?) {
        sharpsDisposalVm.addresses = addressList
    }

    companion object
}
