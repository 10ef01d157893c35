/*
 * A view model for the registration address screen, built on the shared base address model. It can
 * fill the state and country display texts with configured defaults. It can also read the stored
 * sharps-disposal flag on the IO dispatcher and post it to countryPickerTrigger.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.registration

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class RegistrationAddressVM(
    private val ioDispatcher: CoroutineDispatcher,
    textFieldConfigurator: TextFieldConfigurator,
    utility: AddressFormatter
): BaseAddressVM(ioDispatcher, textFieldConfigurator, utility) {

    fun publishDefaultSelections() {
        stateDisplayText.value = onboardingConfigurator.defaultStateText
        countryDisplayText.value = onboardingConfigurator.defaultCountryText
    }

    fun getSharpsDisposalSelectedStatus() {
        viewModelScope.launch (ioDispatcher) {
            // A null stored flag is posted as false, so observers get false rather than null.
            countryPickerTrigger.postValue(appSettingsRepository.getSharpDisposalRequested() ?: false)
        }
    }
}
