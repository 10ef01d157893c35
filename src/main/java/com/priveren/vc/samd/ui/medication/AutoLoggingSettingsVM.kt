package com.priveren.vc.samd.ui.medication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class AutoLoggingSettingsVM(
    private val autoLoggingSettingsConfigurator: AutoLoggingSettingsConfigurator,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * One-shot events are consumed once, so a screen re-subscribing after rotation does not replay
     * the last log type or message.
     */
    private val fetchedDosageLogType = SingleLiveEvent<LC3DosageLogType?>()
    fun getFetchedDosageLogType(): SingleLiveEvent<LC3DosageLogType?> = fetchedDosageLogType
    private val selectedDosageLogType = SingleLiveEvent<LC3DosageLogType>()
    fun getSelectedDosageLogType(): SingleLiveEvent<LC3DosageLogType> = selectedDosageLogType
    private val clearEvent = SingleLiveEvent<Void?>()
    fun getClearEvent(): SingleLiveEvent<Void?> = clearEvent
    private val messageEvent = SingleLiveEvent<String>()
    fun getMessageEvent(): SingleLiveEvent<String> = messageEvent
    private val loadingState = SingleLiveEvent<Boolean>()
    fun getLoadingState(): SingleLiveEvent<Boolean> = loadingState
    /**
     * Plain LiveData keeps its last value, so observers attaching later still receive the current
     * injector status.
     */
    private val injectorStatus = MutableLiveData<Boolean>()
    fun getInjectorStatus(): MutableLiveData<Boolean> = injectorStatus
    private val textEvent = SingleLiveEvent<String>()
    fun getTextEvent(): SingleLiveEvent<String> = textEvent
    private val flagEvent = SingleLiveEvent<Boolean>()
    fun getFlagEvent(): SingleLiveEvent<Boolean> = flagEvent

    fun getBluetoothPermissionsBody(): String = autoLoggingSettingsConfigurator.bluetoothPermissionsBody
    fun getBluetoothTurnOnBody(): String = autoLoggingSettingsConfigurator.bluetoothTurnOnBody
    /**
     * Gates auto-injector options on the program feature flag; callers should check it before
     * offering the toggle.
     */
    fun isLorriDexEnabled() = featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)


    fun fetchDosageLogType() {
        // Runs on the injected IO dispatcher so the repository read stays off the main thread; the
        // result is posted back through the event.
        viewModelScope.launch(ioDispatcher) {
            fetchedDosageLogType.postValue(medicationRepository.getLastDoseLogType())
        }
    }

    fun dismissPrompt() {
        clearEvent.clear()
    }

    fun setLorriDexStatus(status: Boolean) {
        // Stored under the "auto_injector_status" key; readers elsewhere must use the same key
        // string.
        preferenceManager.putPreference("auto_injector_status", status)
    }

    /**
     * Loading is switched on before the launch so the indicator shows while the send is in flight.
     */
    fun updateDosageLogType(dosageLogType: LC3DosageLogType) {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            medicationRepository.sendDosageLog(dosageLogType)
            // The selection is published only after sendDosageLog returns, so observers never see
            // a type that was not sent.
            selectedDosageLogType.postValue(dosageLogType)
            refreshState()
        }
    }

    /** Ends the in-flight state that updateDosageLogType switched on once the send has returned. */
    private fun refreshState() {
        loading.set(false)
    }

    private val saveResult: SingleLiveEvent<Boolean> = SingleLiveEvent()
    fun getSaveResult() = saveResult

    // The names the treatment-logging screen (AutoLoggingFlow) reads; AutoLoggingActivity sets these values.
    /** Whether auto-logging is on (the activity keeps it in loadingState). */
    fun getAutoLoggingEnabled(): SingleLiveEvent<Boolean> = loadingState

    /** The description under the switch shows while Bluetooth needs nothing (saveResult). */
    fun getShowLoggingDescription(): SingleLiveEvent<Boolean> = saveResult

    /** The card that leads to the device settings shows while Bluetooth is off or not permitted (flagEvent). */
    fun getShowSettingsCard(): SingleLiveEvent<Boolean> = flagEvent

    fun getSettingsCardMessage(): SingleLiveEvent<String> = messageEvent

    /** A tap on the switch: the activity turns auto-logging the other way. */
    fun toggleAutoLogging() = dismissPrompt()

}
