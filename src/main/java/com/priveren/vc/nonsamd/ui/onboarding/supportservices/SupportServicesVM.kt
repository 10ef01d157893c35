/*
 * Feeds the support services screen. The service list and continue destination are loaded on
 * request from the onboarding configurator, and taps from the adapter arrive through
 * onServiceSelected. The savings-program subtitle gets its asterisk from a second configurator.
 */
package com.priveren.vc.nonsamd.ui.onboarding.supportservices

import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator

class SupportServicesVM(
    private val onBoardingConfigurator: OnboardingConfigurator,
    private val savingsProgramConfigurator: SavingsProgramSupportConfig
): BaseViewModel(), SupportServicesAdapter.SupportServiceSelectionListener {

    val headerTitle: String = onBoardingConfigurator.supportTitle()
    val serviceList = MutableLiveData<List<SupportServiceDetail>>()
    val selectedServiceId = SingleLiveEvent<String>()

    val continueDestination = SingleLiveEvent<String>()

    /**
     * Read once at construction, so later changes to the configurator's asterisk are not seen.
     */
    private val asteriskText = SingleLiveEvent<String>().apply {
        value = savingsProgramConfigurator.getAsterisk()
    }

    val savingsProgramContent by lazy {
        savingsProgramConfigurator.getSavingsProgramConfig()
    }
    /**
     * Returns null when the config, its text or its subtitle is missing. Otherwise it replaces
     * {optionalAsterisk} in any letter case: "Save{optionalAsterisk}" with "*" gives "Save*", and
     * with no asterisk the placeholder gives way to an empty string.
     */
    fun getSubtitleWithAsterisk() = savingsProgramContent?.text?.subtitle?.let {
        it.replaceIgnoreCase(
            replacePattern = "{optionalAsterisk}",
            replaceText = asteriskText.value.orEmpty()
        )
    }
    fun loadServices() {
        // A null list from the configurator posts an empty list, so observers always receive a
        // list.
        serviceList.postValue(onBoardingConfigurator.supportServices() ?: emptyList())
    }

    fun loadContinueDestination() {
        continueDestination.value = onBoardingConfigurator.supportNote()
    }

    override fun onServiceSelected(selectedId: String) {
        selectedServiceId.value = selectedId
    }

    companion object

}
