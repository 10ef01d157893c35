/*
 * Backs the screen for logging a new topical dose or editing the date of an existing one. The
 * screen calls initTopicalFlow first: it fixes flowType, which every flow-dependent getter reads,
 * and starts the data load on ioDispatcher. Picking a date updates selectedDate,
 * selectedDateMillis and loggedDateText, checks the date against dateRangeList into editTextState,
 * then recomputes saveEnabled from that state. saveTopical and deleteTopical write through
 * DosageRepository on ioDispatcher, and saveTopical then reports completion through messages.
 */
package com.priveren.vc.samd.ui.topical

import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import dates.DateRange
import app.events2.EventDialog
import navigation.InfusionEnums
import app.layouts.AppLocales
import app.medication.DosageRepository
import com.priveren.digh.ltshared.ui.phone.TopicalFtue
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.extensions.DateUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TopicalVM(
    private val configurator: TopicalConfigurator,
    private val repository: DosageRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * onClickEvent is the only code here that sets this.
     */
    val clickEvents = SingleLiveEvent<TopicalFlowState>()

    val dateRanges = MutableLiveData<List<DateRange<LocalDate>>>(emptyList())

    val deleteAlertText = configurator.getConfigEntry("alert.deleteEntry")

    val deleteSubtitle = configurator.getText("component.editEntry.text.lblSubtitle")

    val deleteButtonText = configurator.getText("component.editEntry.text.btnDeleteEntry")

    val topicalLabel = configurator.getSubtitle()

    val loggedDateText = ObservableField<String>()

    /**
     * Starts at today, while selectedDateMillis starts at 0 until onLoggedDateChanged or
     * onDateSelected sets both.
     */
    private val selectedDate = mutableStateOf<LocalDate?>(LocalDate.now())

    private val selectedDateMillis = mutableStateOf(0L)

    private val saveEnabled = mutableStateOf(false)

    val editTextState = mutableStateOf(EditTextState.DEFAULT)

    /**
     * Holds the unmodified repository ranges that validateDate checks, and stays null until
     * loadDateRangeList finishes.
     */
    private var dateRangeList: List<DateRange<LocalDate>>? = null

    /**
     * Null in log flow, and in edit flow until loadExistingRecord finds a record; resolveDosage,
     * isDateChanged, publishDateRanges and deleteTopical all branch on it.
     */
    private var dosage: Dosage? = null

    /**
     * Null when appConfigRepository is null.
     */
    val ftue = appConfigRepository
        ?.let { TopicalFtue.invoke(it) }

    /**
     * LOG_FLOW until initTopicalFlow runs; only this class can change it.
     */
    var flowType: FlowType = FlowType.LOG_FLOW
        private set

    val messages = SingleLiveEvent<String>()

    init {
        // The first value is the log route; postCompletionMessage later replaces it with the saved
        // route.
        messages.value = InfusionEnums.LogTopicalRoute.route
    }

    val headerTitle: String get() = getTitle()

    val saveButtonText = configurator.getDatePickerLabel()

    val datePlaceholder = configurator.getDatePlaceholder()

    /**
     * A getter, so the end bound is recomputed at the current time on each read. The start bound
     * is parsed as yyyy-MM-dd from the configurator's getDefaultTitle value.
     */
    val pickerConstraints
        get() = DateUtils.createDateValidator(
            startDate = DateUtils.parseEpochMillis(configurator.getDefaultTitle(), "yyyy-MM-dd"),
            endDate = DateUtils.toUtcMillis(LocalDateTime.now())
        )

    fun onClickEvent(onClickEvents: TopicalFlowState) {
        // A Loading request becomes Empty while save is enabled. Every other state, and Loading
        // while save is disabled, passes through unchanged.
        if (onClickEvents is TopicalFlowState.Loading) {
            if (isSaveEnabled()) {
                clickEvents.value = TopicalFlowState.Empty
            } else {
                clickEvents.value = onClickEvents
            }
        } else {
            clickEvents.value = onClickEvents
        }
    }

    fun isDateChanged(): Boolean {
        // Compares local days, not raw millis, so moving the time within the same day counts as
        // unchanged. With no dosage or no dosage date, dateSame is false and the method reports a
        // change.
        val dateSame = this.dosage?.dosageDate?.let { (DateUtils.toLocalDay(it) == DateUtils.toLocalDay(getSelectedDateMillis())) } ?: false
        return !dateSame
    }

    /**
     * checks whether user is on 'log_flow' or 'edit_flow'
     */
    fun initTopicalFlow(topicalFlowType: FlowType, topicalId: Long?) {
        // Set before launching, so the load block and any getters read during it see the new flow.
        flowType = topicalFlowType
        viewModelScope.launch(ioDispatcher, block = TopicalVMFlowDataLoad(topicalFlowType, this, topicalId))
    }

    /**
     * Checks if save button is enabled
     */
    fun isSaveEnabled() = saveEnabled.value

    /**
     * filters all other dates except the one that is being edited
     * it prevents user from selecting dates of log that are already logged
     */
    fun loadDateRangeList() {
        viewModelScope.launch(ioDispatcher) {
            // The list is stored unmodified for validateDate. In edit flow, only the published
            // copy gets the edited date added.
            val originalRangeList = repository.getDosageDates()
            setDateRangeList(originalRangeList)
            when (flowType) {
                FlowType.EDIT_FLOW -> publishDateRanges(originalRangeList)
                else -> dateRanges.postValue(originalRangeList)
            }
        }
    }

    /**
     * while log flow we store whether the flow is visited by user
     */
    fun setVisitedPreference(isVisited: Boolean) {
        if (flowType == FlowType.LOG_FLOW) {
            // Only the log flow writes this key, and isTopicalScreenVisited reads it only in that
            // flow.
            preferenceManager.putBoolean("pref_key_log_topical_screen_visited", isVisited)
        }
    }

    /**
     * throws Dialog messages after completing flow
     */
    private fun postCompletionMessage() {
        // postValue because this runs inside the coroutine on ioDispatcher.
        messages.postValue(InfusionEnums.TopicalSavedRoute.route)
    }

    /**
     * logs values to db
     * also throws completion messages to view
     */
    fun saveTopical() {
        viewModelScope.launch(ioDispatcher) {
            val topicalToSave = resolveDosage()

            topicalToSave?.let { it ->
                if (flowType == FlowType.LOG_FLOW) {
                    // A new record uses the resolved date, or 0 if it is null.
                    repository.logDetectedDose(
                        doseDate = it.dosageDate ?: 0L,
                        dosageModel = Dosage(),
                    )
                } else {
                    // Clears the synced flag before saving, so the edited record is marked
                    // unsynced.
                    it.isSynced = false
                    repository.saveDosages(listOf(it))
                }
            }
            // Posted after the write in the same coroutine, so it follows the repository call.
            postCompletionMessage()
        }
    }

    /**
     * deletes the dosage and initiates sync
     */
    fun deleteTopical() {
        // Does nothing when no record was loaded. Sync starts only after the delete returns.
        dosage?.let { dosage ->
            viewModelScope.launch(ioDispatcher) {
                repository.deleteDosageById(dosage.id)
                initiateSync()
            }
        }
    }

    /**
     * resolves appropriate copy based on flow
     */
    fun getTitle(): String = when (flowType) {
        FlowType.EDIT_FLOW -> { // EDIT
            configurator.getText("component.editEntry.text.lblTitle")
        }
        else -> {
            configurator.getLogEntryTitle()
        }
    }

    /**
     * gets the details of existing log and publishes the date
     */
    suspend fun loadExistingRecord(topicalId: Long?) {

        // The id is passed as a string. A null id leaves dosage null, as in log flow.
        dosage = topicalId?.let { it1 -> repository.getDosageById(it1.toString()) }

        // Falls back to the current time when there is no record or date. Going through
        // onLoggedDateChanged keeps the text, selection and save state consistent.
        onLoggedDateChanged(dosage?.dosageDate ?: Instant.now().toEpochMilli())
    }

    /**
     * resolves alert title based on flow
     */
    val alertTitle: EventDialog? get() {
        return when (flowType) {
            FlowType.LOG_FLOW -> {
                configurator.getExitAlert()
            }
            else -> {
                configurator.getConfigEntry("alert.editEntry")
            }
        }
    }

    /**
     * screen trackings
     */
    fun trackEvent(eventType: EventType, isSuccessScreen: Boolean = false) {
        // Flow and isSuccessScreen select one of four screen types. Any flow other than EDIT_FLOW
        // counts as the log screens.
        when (flowType) {
            FlowType.EDIT_FLOW -> {
                if (isSuccessScreen) {
                    baseUtilityProvider.logAnalyticsEvent(
                        ScreenType.EDIT_TOPICAL_SUCCESS,
                        eventType
                    )
                } else {
                    baseUtilityProvider.logAnalyticsEvent(
                        ScreenType.EDIT_TOPICAL,
                        eventType
                    )
                }
            }
            else -> {
                if (isSuccessScreen) {
                    baseUtilityProvider.logAnalyticsEvent(
                        ScreenType.LOG_TOPICAL_SUCCESS,
                        eventType
                    )
                } else {
                    baseUtilityProvider.logAnalyticsEvent(
                        ScreenType.LOG_TOPICAL,
                        eventType
                    )
                }
            }
        }
    }

    /**
     * Success and Edit success screen copy and other texts
     */
    fun getSuccessBody(): String = when (flowType) {
        FlowType.EDIT_FLOW -> configurator.getText("component.success.editEntrySuccessText.lblEditEntryBody")
        else -> configurator.getSaveSuccessBody()
    }

    val successButtonText: String get () = when (flowType) {
        FlowType.EDIT_FLOW -> configurator.getText("component.success.editEntrySuccessText.btnDone")
        else -> configurator.getSaveSuccessDoneButtonText()
    }

    val successTitle: String get () = when (flowType) {
        FlowType.EDIT_FLOW -> configurator.getText("component.success.editEntrySuccessText.lblEditEntryTitle")
        else -> configurator.getSaveSuccessTitle()
    }

    /**
     * adds the date of the dosage being edited to the ranges and publishes them
     */
    fun publishDateRanges(originalRangeList: List<DateRange<LocalDate>>) {
        // Works on a copy, so the caller's list is not changed.
        val tempList = originalRangeList.toMutableList()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)
        // Converts the stored millis to a LocalDate by formatting them as yyyy-MM-dd, then parsing
        // with a ROOT-locale formatter of the same pattern.
        val selectedDate: LocalDate? = dosage?.dosageDate?.let {
            LocalDate.parse(
                DateUtils.formatMillisAs(it, "yyyy-MM-dd"),
                formatter
            )
        }

        // A one-day range with start equal to end. With no loaded dosage, the ranges are published
        // unchanged.
        selectedDate?.let { d -> tempList.add(DateRange(d, d)) }
        dateRanges.postValue(tempList)
    }

    /**
     * update ui elements real time
     */
    fun onLoggedDateChanged(topicalLoggedDate: Long) {
        // Keeps the exact millis and, unlike onDateSelected, does not run validateDate before
        // updating save state.
        setSelectedDate(DateUtils.toLocalDate2(topicalLoggedDate))

        setSelectedDateMillis(topicalLoggedDate)

        loggedDateText.set(DateUtils.formatMillisLocalized(
            topicalLoggedDate,
            configurator.getDateFormat(),
            AppLocales.LOCALE
        ))

        updateSaveEnabled()
    }

    /**
     * date selected from calendar it is published and converted accordingly also range
     * check is also performed
     */
    fun onDateSelected(date: Long) {
        setSelectedDate(DateUtils.toLocalDate2(date))

        // The stored millis come from DateUtils.withCurrentTime, while the text below formats the
        // raw picker value.
        setSelectedDateMillis(DateUtils.withCurrentTime(date))

        loggedDateText.set(DateUtils.formatMillisLocalized(date, configurator.getDateFormat(), AppLocales.LOCALE))

        // Must run before updateSaveEnabled, which reads the editTextState set here.
        validateDate()
        updateSaveEnabled()
    }

    fun validateDate() {
        // Ranges are inclusive at both ends, so with a range from d to d, selecting d gives ERROR.
        // A null date or a null range list gives FOCUSSED.
        val isWithinEnabledRanges = getSelectedDate()?.takeIf { selectedDate ->
            dateRangeList?.any { selectedDate in it.start..it.end } == true
        }?.let { true } ?: false

        if (isWithinEnabledRanges) editTextState.value = EditTextState.ERROR
        else editTextState.value = EditTextState.FOCUSSED
    }

    /**
     * either logs a new sub or updates the existing one
     */
    private fun resolveDosage(): Dosage? {
        // In edit flow with a loaded record, this mutates that same object with the new date and
        // its timezone offset in minutes. Otherwise it builds a new Dosage carrying only the date.
        return if (flowType == FlowType.EDIT_FLOW && dosage != null) {
            dosage?.apply {
                dosageDate = getSelectedDateMillis()
                dosageDateOffsetMinutes = DateUtils.timezoneOffsetMinutes(DateUtils.toInstantOrNow(getSelectedDateMillis()))
            }
        } else Dosage(dosageDate = getSelectedDateMillis())
    }

    fun setSelectedDate(localDate: LocalDate?) {
        selectedDate.value = localDate
    }

    fun getSelectedDate(): LocalDate? = selectedDate.value

    fun setSelectedDateMillis(millis: Long) {
        selectedDateMillis.value = millis
    }

    /**
     * updates state of save button
     */
    fun updateSaveEnabled() {
        // In log flow, any non-null date without an error enables save. In edit flow, the day must
        // also differ from the stored one: an error-free pick on the record's own day leaves save
        // disabled.
        val result = when (flowType) {
            FlowType.LOG_FLOW -> {
                getSelectedDate() != null && editTextState.value != EditTextState.ERROR
            }
            else -> isDateChanged() && editTextState.value != EditTextState.ERROR
        }

        setSaveEnabled(result)
    }

    fun setDateRangeList(m2: List<DateRange<LocalDate>>?) {
        dateRangeList = m2
    }

    fun isTopicalScreenVisited() =
        when (flowType) {
            // Non-log flows always count as visited.
            FlowType.LOG_FLOW -> {
                preferenceManager.getBoolean(
                    "pref_key_log_topical_screen_visited"
                )
            }
            else -> {
                true
            }
        }

    /**
     * Edit flow uses the change-entry label; any other flow uses the continue label.
     */
    fun getPrimaryButtonText() = when (flowType) {
        FlowType.EDIT_FLOW -> configurator.getText("component.editEntry.text.btnChangeEntry")
        else -> configurator.getContinueButtonText()
    }

    val errorText get() = when (flowType) {
        FlowType.EDIT_FLOW -> configurator.getText("component.editEntry.text.lblInvalidDateError")
        else -> configurator.getInvalidDateErrorText()
    }

    fun setSaveEnabled(enabled: Boolean) {
        saveEnabled.value = enabled
    }

    fun getSelectedDateMillis(): Long = selectedDateMillis.value
}
