package com.priveren.vc.nonsamd.ui.accident

import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.extensions.createDateValidator
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatInstantWithOffset
import com.priveren.vc.common.extensions.formatMillisLocalized
import com.priveren.vc.common.extensions.parseEpochMillis
import com.priveren.vc.common.extensions.plusTimezoneOffset
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.extensions.toIsoDate
import com.priveren.vc.common.extensions.toLocalDate2
import com.priveren.vc.common.extensions.toUtcMillis
import com.priveren.vc.common.extensions.toZonedDateTime2
import com.priveren.vc.common.manager.ImageAssetManager
import app.events2.EventDialog
import app.data.SingleLiveEvent
import app.layouts.AppLocales
import navigation.InfusionEnums
import model.AccidentEntry
import accident.repository.AccidentRepository
import analytics.ActionEvent
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for accident data.
 */
class AccidentVM(
    private val configurator: AccidentConfigurator,
    internal val accidentRecordRepository: AccidentRepository,
    imageAssetManager: ImageAssetManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var accidentRecord: AccidentRecord? = null
    private var accidentId: Int? = null
    private val dateOfAccidentState = mutableStateOf(LocalDate.now())
    private val selectedDateTimeState = mutableStateOf<ZonedDateTime?>(null)
    private val dateSelectedState = mutableStateOf(false)
    private val selectedTimeState = mutableStateOf<AccidentEntry?>(null)
    private val saveEnabledState = mutableStateOf(false)
    private val accidentType = "accident"
    val dateOfAccidentText = ObservableField<String>()

    val logFlowMode: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    val screenTitle: SingleLiveEvent<String> = SingleLiveEvent<String>().apply {
        value = InfusionEnums.AccidentLogRoute.route
    }

    val actionEvent: SingleLiveEvent<ActionEvent?> = SingleLiveEvent<ActionEvent?>().apply {
        value = null
    }

    val analyticsEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val savingEvent = SingleLiveEvent<Boolean>().apply {
        value = false
    }

    val clickEvents: SingleLiveEvent<AccidentState> = SingleLiveEvent<AccidentState>()

    val informationTitle: String = configurator.getInformationTitle()
    val informationBody: String = configurator.getInformationBody()
    val icon: Drawable = imageAssetManager.getDrawable(configurator.getNavCloseIcon())
    val logScreenTitle: () -> String = {
        if (logFlowMode.value == true) configurator.getLogEntryTitle() else configurator.getChangeEntryTitle()
    }
    val logScreenSubTitle: () -> String = {
        if (logFlowMode.value == true) configurator.getLogEntrySubtitle() else configurator.getChangeEntrySubtitle()
    }
    val dateOfAccidentTitle: String = configurator.getDateOfAccidentTitle()
    val otherTimes: List<AccidentEntry> = configurator.getOtherTimes().orEmpty()
    val dateOfAccidentPlaceholder: String = configurator.getDateOfAccidentPlaceholder()
    val successBody: String = configurator.getSuccessBody()
    val successDoneButton: String = configurator.getSuccessDoneButton()
    val deleteEntryButton: String = configurator.getDeleteEntryButton()
    val saveButtonText: () -> String = {
        if (logFlowMode.value == true) configurator.getLogEntryContinueButton() else configurator.getChangeEntryButton()
    }
    val editEntryAlert: EventDialog?
        get() = configurator.getEditEntryAlert()
    val limitAlert: EventDialog?
        get() = configurator.getLimitAlert()
    val locale: String = configurator.getLocale()

    /**
     * Logs an accident if it hasn't reached the daily limit.
     */
    fun logAccident() {
        viewModelScope.launch {
            val isLimitReached = isAccidentLimitReached()
            // savingEvent carries true when the limit is reached, which is the signal that nothing
            // will be saved.
            savingEvent.value = isLimitReached

            if (!isLimitReached) {
                val accidentRecord = buildAccidentRecord()
                // In edit mode buildAccidentRecord returns null until the stored record has
                // loaded, and then nothing is saved.
                accidentRecord?.let { addOrUpdateAccident(accidentRecord) }
            }
        }
    }

    /**
     * Sets whether the log screen has been visited.
     * @param isVisited true if visited, false otherwise
     */
    fun setLogScreenVisited(isVisited: Boolean) {
        preferenceManager.putBoolean("pref_key_log_accident_screen_visited", isVisited)
    }

    /**
     * Checks if the log screen has been visited.
     * @return true if visited, false otherwise
     */
    fun isLogScreenVisited(): Boolean {
        return preferenceManager.getBoolean("pref_key_log_accident_screen_visited")
    }

    /**
     * Sets the accident log mode.
     * @param isLogFlow true for log mode, false for edit mode
     */
    fun setAccidentLogMode(isLogFlow: Boolean) {
        logFlowMode.value = isLogFlow
        if (!isLogFlow) {
            accidentId?.let { id ->
                viewModelScope.launch {
                    // Filled with the stored record on the IO dispatcher
                    val loadedAccident = AtomicReference<AccidentRecord?>()
                    // The closure fills loadedAccident on the IO dispatcher; reading it only after
                    // withContext returns means the value is set before use.
                    withContext(
                        ioDispatcher,
                        AccidentVMRecordLoad(loadedAccident, this@AccidentVM, id)
                    )
                    // Assumes a record exists for accidentId; if the closure leaves the reference
                    // empty, this throws.
                    val record = loadedAccident.get()!!
                    // Restores the time choice by matching the stored value against otherTimes; a
                    // value no longer offered selects null.
                    record.accidentValue?.let { value ->
                        onTimeSelected(otherTimes.firstOrNull { value == it.value })
                    }
                    // Setting the date also runs updateSaveEnabled, and accidentRecord is still
                    // unset here, so hasUnsavedChanges is false and save stays disabled until the
                    // user changes something.
                    record.dateString?.let { setAccidentDate(it.parseEpochMillis("yyyy-MM-dd")) }
                    // Assigned last so that the restore steps above are not seen as unsaved
                    // changes.
                    this@AccidentVM.accidentRecord = record
                }
            }
        }
    }

    /**
     * Called when a date is selected.
     * @param date the selected date in milliseconds
     */
    fun onDateSelected(date: Long) {
        selectedDateTime = date.toZonedDateTime2
        setDateSelected(true)
    }

    /**
     * Sets the id of the accident to be edited.
     * @param accidentId the accident id
     */
    fun setAccidentId(accidentId: Int?) {
        this.accidentId = accidentId
    }

    /**
     * Returns the selected instant of the accident.
     * @return the selected instant
     */
    fun selectedInstant(): Instant {
        // With no date picked, the current moment is used, so a new log defaults to now.
        return selectedDateTime?.toInstant() ?: Instant.now()
    }

    /**
     * Deletes an accident.
     */
    fun deleteAccident() {
        accidentRecord?.let {
            viewModelScope.launch(ioDispatcher) {
                accidentRecordRepository.deleteAccident(it.id)
                initiateSync()
            }
        }
    }

    /**
     * Creates the calendar constraints for date selection.
     */
    fun createDateConstraints(): com.google.android.material.datepicker.CalendarConstraints.DateValidator {
        // The earliest selectable date is five years before now.
        val nowMinus5Years = ZonedDateTime.now()
            .minusYears(5)
            .toInstant()
            .toEpochMilli()
        val tomorrowUtc: Long = toUtcMillis(LocalDateTime.now())
        return createDateValidator(nowMinus5Years, tomorrowUtc)
    }

    var selectedDateTime: ZonedDateTime?
        get() = selectedDateTimeState.value
        private set(value) {
            selectedDateTimeState.value = value
        }

    var selectedTime: AccidentEntry?
        get() = selectedTimeState.value
        set(value) {
            selectedTimeState.value = value
        }

    val dateSelected: Boolean
        get() = dateSelectedState.value

    val saveEnabled: Boolean
        get() = saveEnabledState.value

    val dateOfAccident: LocalDate
        get() = dateOfAccidentState.value

    /**
     * Sets whether a date has been selected.
     * @param selected true if a date is selected, false otherwise
     */
    private fun setDateSelected(selected: Boolean) {
        dateSelectedState.value = selected
    }

    /**
     * Sets whether saving is enabled.
     * @param enabled true if saving is enabled, false otherwise
     */
    private fun setSaveEnabled(enabled: Boolean) {
        saveEnabledState.value = enabled
    }

    /**
     * Sets the date of the accident.
     * @param value the accident date
     */
    private fun setDateOfAccident(value: LocalDate) {
        dateOfAccidentState.value = value
    }

    /**
     * Adds or updates an accident record.
     * @param it the accident record to be saved
     */
    private fun addOrUpdateAccident(it: AccidentRecord) {
        viewModelScope.launch(ioDispatcher) {
            val isLogFlow = logFlowMode.value == true
            // isLogFlow tells the repository whether to insert or update.
            val isSaveCompleted = accidentRecordRepository.saveAccident(it, isLogFlow)
            if (isSaveCompleted) {
                // postValue is used because this runs on the IO dispatcher, not the main thread.
                screenTitle.postValue(InfusionEnums.AccidentSavedRoute.route)
                initiateSync()
            }
        }
    }

    /**
     * Builds an accident record based on the current state.
     * @return the built accident record
     */
    private fun buildAccidentRecord(): AccidentRecord? {
        val instant = selectedInstant()
        // Log mode always creates a new record; edit mode mutates the loaded record in place, so
        // hasUnsavedChanges compares against the edited values afterwards.
        return if (logFlowMode.value == true) {
            val accidentValue = selectedTime?.value
            val accidentDate = instant.toIsoDate(0)
            val offsetMin = instant.timezoneOffsetMinutes
            AccidentRecord(
                accidentValue = accidentValue,
                accidentConfigId = accidentType,
                createdTimestamp = instant,
                createdTimeZoneOffsetMinutes = offsetMin,
                dateString = accidentDate
            )
        } else {
            accidentRecord?.apply {
                accidentValue = selectedTime?.value
                dateString = instant.toIsoDate(0)
                createdTimestamp = instant
                createdTimeZoneOffsetMinutes = instant.timezoneOffsetMinutes
            }
        }
    }

    /**
     * Returns the current screen type based on the log flow mode.
     * @return the current screen type
     */
    private fun currentScreenType(): ScreenType {
        return if (logFlowMode.value == true)
            ScreenType.LOG_ACCIDENT
        else
            ScreenType.EDIT_DELETE_ACCIDENT
    }

    /**
     * Checks if the date has been changed.
     * @return true if the date has been changed, false otherwise
     */
    private fun isDateChanged(dateString: String?): Boolean {
        // A null stored date never counts as a change.
        return dateString != null && dateString != selectedInstant().toIsoDate(0)
    }

    /**
     * Returns true if the current state has unsaved changes.
     * @return true if the current state has unsaved changes, false otherwise
     */
    private fun hasUnsavedChanges(): Boolean {
        // Without a loaded record there is nothing to differ from, so no unsaved changes are
        // reported.
        return accidentRecord?.let {
            isAccidentValueChanged(it.accidentValue) ||
                    isDateChanged(it.dateString)
        } ?: false
    }

    /**
     * Checks if the accident record value has been changed.
     * @param accidentValue the value to be checked
     * @return true if the value has been changed, false otherwise
     */
    private fun isAccidentValueChanged(accidentValue: String?) =
        accidentValue != null && accidentValue != selectedTime?.value

    /**
     * Updates the save enabled state.
     */
    private fun updateSaveEnabled() {
        // New logs need only a time choice; edits need an actual difference from the stored
        // record.
        val canSave = if (logFlowMode.value == true) {
            selectedTime != null
        } else {
            hasUnsavedChanges()
        }
        setSaveEnabled(canSave)
    }

    /**
     * Posts an action.
     * @param eventType the action to be posted
     */
    fun postAction(eventType: EventType) {
        actionEvent.postValue(ActionEvent(currentScreenType(), eventType))
    }

    /**
     * Posts an analytics action.
     * @param eventName the name of the tapped element
     */
    fun postAnalytics(eventName: String) {
        val formatted = String.format(EventType.TAP_ACTION.value, eventName)
        // The tap name is inserted into the TAP_ACTION pattern and prefixed with the screen type,
        // so one tap yields different names in log and edit mode.
        analyticsEvent.value = "${currentScreenType().value}_$formatted"
    }

    /**
     * Sets the accident date.
     * @param accidentDate the accident date
     */
    fun setAccidentDate(accidentDate: Long) {
        setDateSelected(true)
        val date = accidentDate.toLocalDate2
        setDateOfAccident(date)
        val pattern = configurator.getDateFormat()
        dateOfAccidentText.set(
            accidentDate.formatMillisLocalized(
                pattern, AppLocales.LOCALE
            )
        )
        // The same millis feed both the shown text and selectedDateTime, so the picked day and the
        // saved instant stay in step.
        onDateSelected(accidentDate)
        updateSaveEnabled()
    }

    /**
     * Called when a time is selected.
     * @param time the selected time
     */
    fun onTimeSelected(time: AccidentEntry?) {
        selectedTime = time
        updateSaveEnabled()
    }

    /**
     * Returns the screen title.
     * @return the screen title
     */
    fun screenTitleText() = if (logFlowMode.value == true) {
        configurator.getSaveEntryTitle()
    } else {
        configurator.getSuccessChangeEntryTitle()
    }

    /**
     * Returns the delete alert.
     * @return the delete alert
     */
    fun deleteAlert(): EventDialog? {
        val date = accidentRecord?.createdTimestamp
        // The stored instant is shifted by its saved offset, or the device's current offset when
        // none was stored, and then formatted as UTC, so "MMM dd" shows the day as it was where
        // the accident was logged; with no record the text is empty.
        val datePos =
            date?.plusTimezoneOffset(
                accidentRecord?.createdTimeZoneOffsetMinutes ?: currentOffsetMinutes()
            )?.formatInstantWithOffset(
                "MMM dd", ZoneOffset.UTC
            ) ?: ""
        return configurator.getDeleteEntryAlert(datePos)
    }

    fun onClickEvent(onClickEvents: AccidentState) {
        // In edit mode, leaving with unsaved changes swaps the requested state for EmptyState
        // instead of proceeding.
        if (onClickEvents is AccidentState.LoadingState && logFlowMode.value == false && hasUnsavedChanges()) {
            clickEvents.value = AccidentState.EmptyState
        } else {
            clickEvents.value = onClickEvents
        }
    }

    /**
     * Returns if the accident limit has been reached.
     * @return true if the accident limit has been reached, false otherwise
     */
    suspend fun isAccidentLimitReached(): Boolean {
        val currentInstant = selectedInstant()
        // Falls back to 5 accidents per day when the configurator gives no limit.
        val maxAccidentsPerDay = configurator.getMaxAccidentsPerDay() ?: 5
        val accidentList = withContext(ioDispatcher) {
            // Day keys are built with toIsoDate(0), the same form stored in dateString, so the
            // lookup matches how records were saved.
            accidentRecordRepository.getAccidentsByDate(currentInstant.toIsoDate(0))
        }
        // An edit that keeps its date does not add a record to that day, so it must not be counted
        // against the daily limit.
        val editExistingWithinLimit =
            logFlowMode.value != true && !isDateChanged(accidentRecord?.dateString)
        // The limit blocks a save only when the day already holds maxAccidentsPerDay records and
        // this is not an edit that keeps its date; with the default 5, a sixth log on one day is
        // refused, but editing one of those five without moving it to another day is allowed.
        return (accidentList?.size ?: 0) >= maxAccidentsPerDay && !editExistingWithinLimit
    }
}
