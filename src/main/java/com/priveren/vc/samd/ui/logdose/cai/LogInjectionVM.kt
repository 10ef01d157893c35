/*
 * Keeps the state of an injection-logging flow in LiveData events the screen observes: log type
 * and date, schedule-check outcomes, warning text and flag, CAI navigation results, and
 * waiting-room, back and cancel flags. Repository checks run in viewModelScope on the inherited
 * dispatcher and post their answers, so observers get them after the call returns.
 * handleScheduleType turns a schedule type into a warning title, screen type and warning flag.
 * checkLatestDose reads the stored date, so setSelectedDate should come first.
 */
package com.priveren.vc.samd.ui.logdose.cai

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.injector.events.LorriDexEvent
import app.layouts.UserMessage2
import navigation.CaiNavigationObject
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator
import kotlinx.coroutines.launch

class LogInjectionVM(private val logDoseManualConfigurator: ManualLogDoseConfigurator) : BaseViewModel() {

    /**
     * Posted, not set, so true arrives on the main thread's next pass rather than at construction;
     * back and cancel stay allowed until setDialogFlags posts otherwise.
     */
    private val backAllowedEvent = SingleLiveEvent<Boolean>().apply { postValue(true) }
    private val doseDeletedEvent = SingleLiveEvent<Void>()

    private val cancelAllowedEvent = SingleLiveEvent<Boolean>().apply { postValue(true) }
    private val caiResult = SingleLiveEvent<CaiNavigationObject>()
    private val showWaitingRoom = SingleLiveEvent<Boolean>()


    private val logType = SingleLiveEvent<LogType>()
    private val selectedDate = SingleLiveEvent<Long>()
    private val scheduleEvent = SingleLiveEvent<Boolean>()
    private var lastText = ""
    private var offScheduleResult = MutableLiveData<Boolean>()
    private val warningText = SingleLiveEvent<String>()
    private val userText = SingleLiveEvent<String>()

    /**
     * setValue stores false at once, so getShowWarning holds a value before any schedule type is
     * handled; this needs construction on the main thread.
     */
    private val showWarning = SingleLiveEvent<Boolean>().apply { setValue(false) }
    private val latestDoseResult = SingleLiveEvent<Boolean>()
    private val resetEvent = SingleLiveEvent<Void?>()

    private val infoEvent = SingleLiveEvent<Boolean>()
    private val medicationScreenType = SingleLiveEvent<LogMedicationScreenType>()
    /**
     * A plain field, not an event, so nothing is notified when it changes; setCaiSuccessType may
     * set it to null.
     */
    private var caiSuccessType: CAISuccessType? = CAISuccessType.CAI_CONFIRM_SUCCESS
    private val userMessage = SingleLiveEvent<UserMessage2>()

    /** Whether the flow was opened from the logbook tab; the activity posts it from its intent. */
    val isCallFromProgressFragment = MutableLiveData<Boolean>()

    /** Records whether a dialog stands over the flow (back on the waiting-room error screen). */
    fun setDialogFlag(isShown: Boolean) {
        dialogVisible.value = isShown
    }

    /**
     * Posts true only when the fetched type is OFF_SCHEDULE; every other type posts false, and a
     * null date is passed on unchanged.
     */
    fun checkDoseOffSchedule(selectedDate: Long?) {
        viewModelScope.launch(dispatcher) {

            offScheduleResult.postValue(
                fetchDosageScheduleType(selectedDate) == DosageScheduleTypes.OFF_SCHEDULE
            )
        }
    }
    fun checkLatestDose() {
        viewModelScope.launch(dispatcher) {
            // The date is read when the coroutine runs, not when the call is made, and a missing
            // date or dose counts as 0. Example: selected 1000 against latest 1200 posts false;
            // with no dose logged, any date of 0 or more posts true.
            val latestDose = medicationRepository.getLatestDosage()
            // True when the selected date is not earlier than the latest logged dose
            latestDoseResult.postValue((selectedDate?.value ?:0L) >= (latestDose?.dosageDate ?:0L))
        }
    }

    /**
     * Nothing is posted afterwards, so the caller learns neither success nor failure from this
     * method.
     */
    fun deleteErrorDose(serialNumber:String) {
        viewModelScope.launch(dispatcher) {
            medicationRepository.deleteDosagesBySerialNumber(serialNumber)
        }
    }

    fun getDoseDeletedEvent(): SingleLiveEvent<Void> {
        return doseDeletedEvent
    }

    fun getErrorLiveData(): SingleLiveEvent<LorriDexEvent> {
        return caiEvent
    }

    /**
     * Each putString overwrites, so a repeated key keeps its last value; an empty list gives an
     * empty Bundle.
     */
    fun buildBundle(listOfBundleKeyAndValue: List<Pair<String, String>>): Bundle {
        val bundle = Bundle()
        listOfBundleKeyAndValue.forEach { pair ->
            bundle.putString(pair.first, pair.second)
        }
        return bundle
    }

    fun getInfoEvent(): SingleLiveEvent<Boolean> = infoEvent

    fun getLogType(): LogType? {
        return logType.value
    }

    fun getDosageScheduleInfo(selectedDate: Long) {
        viewModelScope.launch(dispatcher) {
            getDosageScheduleInfoForDate(selectedDate)
        }
    }

    fun getMedicationScreenType(): LogMedicationScreenType? {
        return medicationScreenType.value
    }

    fun getUserMessage() =userMessage

    fun getResetEvent() = resetEvent

    fun getSelectedDate(): Long? {
        return selectedDate.value
    }

    fun getCaiResult():SingleLiveEvent<CaiNavigationObject> = caiResult

    fun getShowWaitingRoom(): SingleLiveEvent<Boolean> {
        return showWaitingRoom
    }

    fun getCaiSuccessType():CAISuccessType? = caiSuccessType

    // Prefers the message carried by the current CAI result, else the stored one
    fun resolveUserMessage(): UserMessage2? =
        caiResult.value?.userMessage ?: userMessage.value

    fun getUserText() = userText
    fun getWarningText() = warningText
    fun getShowWarning() = showWarning
    /**
     * Arguments reach CaiNavigationObject in the order logType, caiStage, bundle, message. Because
     * the result is posted, resolveUserMessage still sees the previous result until the main
     * thread applies this one.
     */
    fun postCaiResult(
        bundleValue: Bundle? = null,
        caiStage: CAIStage,
        logType: LogType? = null,
        userMessageFromSdk : UserMessage2? = null
    ) {
        caiResult.postValue(
            CaiNavigationObject(
                logType, caiStage, bundleValue, userMessageFromSdk
            )
        )
    }

    /**
     * Three separate posts, so an observer of one flag may run before the others change.
     */
    fun setDialogFlags(
        showWaitingRoomBgValue: Boolean,
        isBackAllowedEventValue: Boolean,
        isCancelAllowedEventValue: Boolean
    ) {
        showWaitingRoom.postValue(showWaitingRoomBgValue)
        backAllowedEvent.postValue(isBackAllowedEventValue)
        cancelAllowedEvent.postValue(isCancelAllowedEventValue)
    }

    fun getBackAllowedEvent(): SingleLiveEvent<Boolean> {
        return backAllowedEvent
    }

    fun getScheduleEvent() = scheduleEvent
    fun getCancelAllowedEvent(): SingleLiveEvent<Boolean> = cancelAllowedEvent
    fun getOffScheduleResult(): MutableLiveData<Boolean> = offScheduleResult
    fun getLatestDoseResult():SingleLiveEvent<Boolean> = latestDoseResult

    fun triggerReset() {
        resetEvent.clear()
    }

    /**
     * Set synchronously so getLogType sees it at once; call on the main thread.
     */
    fun setLogType(logType: LogType) {
        this.logType.value = logType
    }

    fun setSelectedDate(dateTime: Long) {
        selectedDate.value = dateTime
    }

    fun setCaiSuccessType(caiSuccessType: CAISuccessType?) {
        this.caiSuccessType = caiSuccessType
    }

    fun setUserText(text: String) {
        userText.value = text
    }

    /**
     * OFF_SCHEDULE and WARNING take getWarningTitle(true) with a WARNING screen; DUPLICATE takes
     * getWarningTitle(false) with a BLOCKED screen; both show the warning. Any other type clears
     * the text, hides the warning and selects ON_SCHEDULE.
     */
    fun handleScheduleType(type: DosageScheduleTypes ) {
        val (text, showWarningValue) = when (type) {
            DosageScheduleTypes.OFF_SCHEDULE,DosageScheduleTypes.WARNING -> {
                val t = logDoseManualConfigurator.getWarningTitle(true)
                medicationScreenType.postValue(LogMedicationScreenType.WARNING)
                t to true
            }
            DosageScheduleTypes.DUPLICATE -> {
                val t = logDoseManualConfigurator.getWarningTitle(false)
                medicationScreenType.postValue(LogMedicationScreenType.BLOCKED)
                t to true
            }
            // Shows the infusion title but posts no screen type, so the previous one stays.
            DosageScheduleTypes.INFUSION_ALREADY_LOGGED -> {
                val t = logDoseManualConfigurator.getInfusionLoggedTitle()
                t to true
            }
            else -> {
                medicationScreenType.postValue(LogMedicationScreenType.ON_SCHEDULE)
                "" to false
            }
        }
        // The text is posted before the flag, so a warningText observer may still read the
        // previous showWarning value.
        warningText.postValue(text)
        showWarning.postValue(showWarningValue)
        }
    }
