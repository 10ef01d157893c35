/*
 * Holds an address form as observable text fields on top of BaseAddressVM, fills them from an
 * Address, and sends a chosen Address to the account repository on the IO dispatcher. Results come
 * back through base-class LiveData: blockingError brackets the update, stateSheetTrigger reports
 * its outcome, and countryPickerTrigger carries the sharps-disposal flag. The later one-line
 * members forward to the methods above or to base-class calls under other names.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.account

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.networking.utils.Failure
import address.Address
import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ProfileAddressVM(
    ioDispatcher: CoroutineDispatcher,
    textFieldConfigurator: TextFieldConfigurator,
    utility: AddressFormatter
) : BaseAddressVM(ioDispatcher, textFieldConfigurator, utility) {

    /**
     * Kept as a property so the coroutines launched below run on the injected dispatcher.
     */
    private val ioDispatcher = ioDispatcher

    var addressLine1 = ObservableField("")
    var addressLine2 = ObservableField("")
    var city = ObservableField("")
    var postalCode = ObservableField("")
    var defaultCountry = textFieldConfigurator.getStatePlaceholder()
    val addressSaved = ObservableField<Boolean>()

    val firstName get() = userInformationUpdateConfigurator.getUpdateButtonText()
    val date get() = userInformationUpdateConfigurator.getMailingAddressDescription()
    val email get() = userInformationUpdateConfigurator.getMailingAddressTitle()


    fun getSharpsDisposalSelectedStatus() {
        viewModelScope.launch(ioDispatcher) {
            // A null stored value is posted as false, so observers get a Boolean here.
            countryPickerTrigger.postValue(appSettingsRepository.getSharpDisposalRequested() ?: false)
        }
    }

    fun populateAddress(address: Address?) {
        // A null address leaves every field unchanged; null parts become empty strings, so an
        // Address with only a street clears the other three text fields.
        address?.let {
            addressLine1.set(address.streetAddress ?: "")
            addressLine2.set(address.apartmentAddress ?: "")
            city.set(address.cityAddress ?: "")
            postalCode.set(address.zipCode ?: "")
            populateStateAndCountry(address)
        }
    }

    fun updateAddressDataToCSP(
        selectedAddress: Address) {
        // Posted true before the launch and false after the repository call, on success or
        // failure, so it spans the whole update.
        blockingError.postValue(true)
        viewModelScope.launch(ioDispatcher) {
            val response = accountRepository.updateAddressToCspAndDb(selectedAddress)
            if (response?.isRight == true) {
                stateSheetTrigger.postValue(true)
            } else {
                // A null response gives a null failure, so nothing reaches liveDataBus, yet
                // stateSheetTrigger still gets false.
                val failure = response?.left() as Failure?
                failure?.let {
                    liveDataBus.postFailure(it)
                }
                stateSheetTrigger.postValue(false)

            }
            blockingError.postValue(false)
        }
    }

    // The profile's address update (UpdateContactInfoActivity) names the members above so.

    /** Submitting the form checks the zip code; a valid one is reported by validationSuccess. */
    fun validateZipCode() = checkZipCode()

    fun verifyAddress(address: CSPAddress) = callAddressVerificationService(address)

    fun updateAddress(address: Address) = updateAddressDataToCSP(address)

    fun loadSelectedAddress(isNetworkConnected: Boolean) = getCSPAddressFromLC3(isNetworkConnected)

    fun loadSharpsDisposalStatus() = getSharpsDisposalSelectedStatus()

    /** Titles of the state and country sheets. */
    val streetLabel: String get() = stateHint
    val fieldLabel: String get() = countryHint
}
