/*
 * A view model for the sharps-disposal address screen, built on the shared base. It maps an
 * enrollment status to header and display texts, and it submits a chosen address. Submitting sets
 * blockingError, then sends the address to the account repository on the IO dispatcher, but only
 * for ENROLLED. Success posts to submitTrigger. Failure posts any error to the live data bus and
 * false to stateSheetTrigger.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.sharps

import androidx.lifecycle.viewModelScope
import address.Address
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus.ENROLLED
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus.NOT_ENROLLED
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SharpsAddressVM(
    private val ioDispatcher: CoroutineDispatcher,
    private val textFieldConfigurator: TextFieldConfigurator,
    utility: AddressFormatter
): BaseAddressVM(ioDispatcher, textFieldConfigurator, utility) {

    /**
     * A null status falls to the else branch and gets the country list title.
     */
    fun getStatusLabel(status: SupportServiceEnrollmentStatus?) =
        when (status) {
            NOT_ENROLLED -> sharpsDisposalConfigurator.getNotEnrolledHeader()
            ENROLLED -> sharpsDisposalConfigurator.getEnrolledHeader()
            else -> textFieldConfigurator.getCountryListTitle()
        }

    fun updateEnrollmentStatus(status: SupportServiceEnrollmentStatus?) {
        stateDisplayText.value = sharpsDisposalConfigurator.getMailingTitle(status)
        // Only NOT_ENROLLED gets the mailing body text; ENROLLED and null both show the default
        // country text.
        if (status == NOT_ENROLLED) {
            countryDisplayText.value = sharpsDisposalConfigurator.getMailingBodyText()
        } else {
            countryDisplayText.value = onboardingConfigurator.defaultCountryText
        }
    }

    fun showAddressLoading() {
        // This uses value, not postValue, so it must be called on the main thread.
        countryPickerTrigger.value = true
    }

    fun navigateAccordingToFlowType(
        selectedAddress: Address,
        enrollmentStatus: SupportServiceEnrollmentStatus?
    ) {
        // Set before launching so the flag is up while the update runs; it is cleared once the
        // launched block finishes, whichever branch it takes.
        blockingError.value = true
        viewModelScope.launch(ioDispatcher) {
            // Any status other than ENROLLED, including null, skips the repository and only clears
            // blockingError.
            when (enrollmentStatus) {
                ENROLLED -> {
                    val addressResult = accountRepository.updateAddressToCspAndDb(selectedAddress)

                    // A null result counts as failure. A Left result also posts its error, but a
                    // null result only posts false to stateSheetTrigger.
                    if (addressResult != null && addressResult.isRight) {
                        submitTrigger.postValue(null)
                    } else {
                        addressResult?.left()?.let { it1 ->
                            liveDataBus.postFailure(it1)
                        }
                        stateSheetTrigger.postValue(false)
                    }
                }
                else -> {}
            }

            blockingError.postValue(false)
        }
    }
}
