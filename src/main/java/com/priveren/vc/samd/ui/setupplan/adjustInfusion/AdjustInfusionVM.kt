/*
 * Backs the screen that edits or deletes one existing infusion schedule entry.
 * loadSelectedSchedule must run first: it fills the lateinit selectedInfusionObject and the saved
 * reminder baseline that most getters and change checks read. As the user picks a date, time and
 * reminders, the continue button is enabled only when something differs from the stored entry and
 * the repository finds no conflict on the chosen day. Saving rebuilds the entry in place, sends it
 * to the repository and flags whether it was a delete, which later picks the success screen.
 * Reminder alarms for the old date are looked up and handed back to the notification provider
 * before new reminder notifications are posted.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion

import analytics.ActionEvent
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import app.events2.InfusionEventValue
import app.layouts.AppLocales
import app.medication.DosageRepository
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.InfusionReminderEditType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.toTitleCase
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.samd.enums.AdjustInfusionScreenType
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import com.priveren.vc.samd.enums.InfusionReminderType
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.enums.SuccessScreenType
import com.priveren.vc.samd.extensions.createReminderNotifications
import com.priveren.vc.samd.extensions.saveSwitchPhaseUserEvent
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator
import state.InfusionScheduleState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CheckBoxModel
import navigation.InfusionEnums
import stage.FirstStage
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

class AdjustInfusionVM(
    private val adjustInfusionConfigurator: AdjustInfusionConfigurator,
    private val setupPlanAndPhasesConfigurator: SetupPlanAndPhasesConfigurator,
    repositoryMedication: DosageRepository,
    private val ioDispatcher: CoroutineDispatcher

) : BaseViewModel() {

    init {
        // Every coroutine below launches on this dispatcher, so repository and alarm lookups run
        // on the injected dispatcher rather than the main thread.
        dispatcher = ioDispatcher
    }


    private val medicationRepository2 = repositoryMedication

    // Selected infusion details from UI
    lateinit var selectedInfusionObject: UserEventsInfusionSchedule

    // State tracking variables
    private var deleteEvent = false
    /**
     * Reminder time string, taken from the loaded entry or set from the picker; buildSchedule and
     * submitReminders read it.
     */
    private var timeString: String? = null
    /**
     * Starts as ADJUST_INFUSION; setScreenType maps any unknown name back to this value.
     */
    private var screenType = AdjustInfusionScreenType.ADJUST_INFUSION
    var medicationPhase = MedicationPhase.INFUSION_PHASE
    var scheduleState = InfusionScheduleState()
        private set

    // Date handling in epoch millis
    var selectedTimestamp: Long = DateUtils.nowMillis()
        private set

    // Event triggers and UI states
    private val infusionSchedules = SingleLiveEvent<List<UserEventsInfusionSchedule>>()
    /**
     * Starts with a null value, so observers get nothing to track until trackScreenEvent posts an
     * event.
     */
    val analyticsEvent = SingleLiveEvent<ActionEvent>().apply { setValue(null) }
    val dateClicked = SingleLiveEvent<Unit>()
    val timeClicked = SingleLiveEvent<Unit>()
    val deleteClicked = SingleLiveEvent<Unit>()
    val continueEnabled = MutableLiveData<Boolean>().apply { setValue(false) }
    val saveCompleted = SingleLiveEvent<Unit>()


    // Date selection
    val dateText = ObservableField<String>()

    val selectedDate = MutableLiveData<LocalDate>()

    /**
     * Target date for conflict checks and new reminders; it changes only through
     * setSelectedDateMillis or updateSelectedDate.
     */
    private var selectedDateMillis: Long = DateUtils.nowMillis()

    // Time selection
    val timeText = ObservableField<String>()
    val selectedTime = MutableLiveData<LocalTime>()


    /**
     * Falls back to an empty list when the configurator returns null, so reminder ids found later
     * may be absent.
     */
    private val reminderOptions = adjustInfusionConfigurator.getCheckBoxItems() ?: emptyList()
    private val selectedReminders = mutableListOf<String>()
    /**
     * Copy of the reminders as loaded; the change checks compare the live selection against it.
     */
    var savedReminders: List<String> = emptyList()
        private set

    // State indicators
    val hasReminders = MutableLiveData<Boolean>()

    // Navigation
    val navigationRoute =
        SingleLiveEvent<String>().apply { setValue(InfusionEnums.AdjustInfusionRoute.route) }

    // Config derived text values
    private val infusionTitle = adjustInfusionConfigurator.getEditReminderTitle()
    private val infusionSubtitle = adjustInfusionConfigurator.getEditReminderSubtitle()
    private val dateFormat = adjustInfusionConfigurator.getReminderTimeLabel()
    private val dateTitle = adjustInfusionConfigurator.getDateOfInfusionLabel()
    private val eventTitle = adjustInfusionConfigurator.getContinueButtonText()
    private val reminderDayLabel = adjustInfusionConfigurator.getDeleteEventButtonText()
    private val reminderTitle = adjustInfusionConfigurator.getInitialDateOfBirth()
    private val loadingState = SingleLiveEvent<Boolean>()

    // Dialogs and texts
    private val editLabel = adjustInfusionConfigurator.getEditDateReminderAlert()
    private val cancelLabel = adjustInfusionConfigurator.getDateDifferenceAlert()
    private val successTitle = adjustInfusionConfigurator.getInfusionLoggedAlert()
    private val adjustLabel = adjustInfusionConfigurator.getDoseDateDifferenceAlert()
    val appointmentAlert = SingleLiveEvent<InfusionAppointmentAlert?>()

    fun getPhaseConfig(): EventDialog? {
        // Passes the injection phase as the target and the current medicationPhase as the source.
        return adjustInfusionConfigurator.getSwitchPhaseToInjectionAlert(
            MedicationPhase.INJECTION_PHASE.currentPhase, medicationPhase.currentPhase
        )
    }

    fun checkIfInfusionAlreadySchedule() {
        viewModelScope.launch(dispatcher) {
            // A picked date that, once title-cased, equals the stored date counts as no change, so
            // continue stays off without querying the repository.
            if (dateText.get().toTitleCase() == getSelectedDateString()) {
                continueEnabled.postValue(false)
                return@launch
            }
            // The conflict check reads selectedDateMillis, not dateText, so that value must
            // already hold the picked date.
            val alertType = getInvalidDateAlert()
            appointmentAlert.postValue(alertType)
            continueEnabled.postValue(alertType == null)
        }
    }

    fun getInjectionPhaseLabel() =
        adjustInfusionConfigurator.getSwitchPhaseSubtitle(MedicationPhase.INJECTION_PHASE.currentPhase)

    fun getDateLabel() = adjustInfusionConfigurator.getDeleteDateReminderAlert(getSelectedDateString())

    fun getInjectionPhaseText() =
        adjustInfusionConfigurator.getSwitchPhaseTitle(MedicationPhase.INJECTION_PHASE.currentPhase)

    fun deleteExistingInfusionRemindersForDate() {
        viewModelScope.launch(dispatcher) {
            // Only alarms of the three infusion reminder types, found around the loaded entry's
            // date, are passed on, each with its own type and request code.
            filterAlarmsForDate(selectedTimestamp).forEach { alarm ->
                EventLogged.findByValue(alarm.notificationType)?.let {
                    baseUtilityProvider.scheduleNotificationIntentWithRequestCode(
                        notificationType = it,
                        requestCode = alarm.requestCode
                    )
                }
            }
        }
    }

    fun editInfusionEvent(isDeleteEvent: Boolean) {
        viewModelScope.launch(dispatcher) {
            loading.set(true)
            val infusionSchedule = buildSchedule()
            // The same repository call serves both update and delete; the flag passed with the
            // rebuilt entry selects which.
            val result = medicationRepository2.deleteInfusionSchedule(infusionSchedule, isDeleteEvent)
            if (result.isRight) {
                // Recorded only on success, so getSuccessScreenType and updateScheduleState
                // reflect the last completed edit.
                setDeleteEvent(isDeleteEvent)
                saveCompleted.postValue(Unit)
            } else {
                handleFailure(result.left())
            }
            // Loading is set before the call and cleared after it.
            loading.set(false)
        }
    }

    fun getDateFormat(): String {
        return adjustInfusionConfigurator.getMonthDayYearFormat()
    }

    fun getSuccessScreenType(): SuccessScreenType {
        return if (deleteEvent) SuccessScreenType.DELETE else SuccessScreenType.UPDATE
    }

    fun updateScheduleState() {
        // Reads deleteEvent, so call it after editInfusionEvent has finished for the success text
        // to match the action.
        scheduleState = adjustInfusionConfigurator.getSuccessMessage(getSuccessScreenType().type)
    }

    fun getInfusionSchedules(): LiveData<List<UserEventsInfusionSchedule>> =
        medicationRepository2.getInfusionSchedulesLiveData(DateUtils.startOfDayMillis(DateUtils.nowMillis()))

    fun containsReminder(item: String) = selectedReminders.contains(item)

    fun getAdjustConfig(): FirstStage {
        return adjustInfusionConfigurator.getFirstStage()
    }

    fun getConfirmText() = adjustInfusionConfigurator.getAddNewButtonText()

    fun getSaveText() = adjustInfusionConfigurator.getInfusionScheduleTitle()

    fun setNavigationRoute(route: String) {
        navigationRoute.postValue(route)
    }


    fun getDeleteText(): String {
        return adjustInfusionConfigurator.getRowDateTitle()
    }

    fun setContinueButtonEnabled(type: InfusionReminderEditType) {
        viewModelScope.launch(dispatcher) {
            val alertType = getInvalidDateAlert()
            val isTimeChanged = !timeText.get().isNullOrEmpty() && timeText.get() != getSelectedTimeText()
            val isDateChanged = !dateText.get().isNullOrEmpty() && dateText.get() != getSelectedDateString()
            // Sorting makes the comparison ignore order, so a selection holding the same two ids
            // in reverse order counts as unchanged.
            val isReminderChanged = savedReminders.sorted() != selectedReminders.sorted()

            when (type) {
                InfusionReminderEditType.DATE -> {
                    // Date edits need both a changed date and no conflict on the day in
                    // selectedDateMillis.
                    continueEnabled.postValue(alertType == null && isDateChanged)
                }

                InfusionReminderEditType.TIME -> {
                    // Time edits are valid when either the time or the reminder selection has
                    // changed.
                    continueEnabled.postValue(isTimeChanged || isReminderChanged)
                }

                InfusionReminderEditType.REMINDERS -> {
                    if (isReminderChanged) {
                        when {
                            // With no stored time to fall back on, a reminder change alone is not
                            // enough and the time must also change.
                            getSelectedTimeText().isEmpty() -> continueEnabled.postValue(isTimeChanged)
                            getSelectedTimeText().isNotEmpty() -> continueEnabled.postValue(true)
                            else -> continueEnabled.postValue(false)
                        }
                    } else {
                        // Unchanged reminders still allow saving a new time, but only when the
                        // entry already had reminders that use it.
                        continueEnabled.postValue(isTimeChanged && savedReminders.isNotEmpty())
                    }
                }

                else -> {}
            }
        }
    }

    fun getEditTitle(): String {
        return adjustInfusionConfigurator.getRowTitle()
    }

    fun getReminderHint(): String {
        return adjustInfusionConfigurator.getSwitchPhaseButtonText()
    }

    fun getEventTitle(): String {
        return eventTitle
    }

    fun setDeleteEvent(isDelete: Boolean) {
        deleteEvent = isDelete
    }

    fun setSelectedDateMillis(millis: Long) {
        selectedDateMillis = millis
    }

    fun getScreenType(): AdjustInfusionScreenType {
        return screenType
    }

    fun getCurrentScreenType(): AdjustInfusionScreenType {
        return screenType
    }

    fun loadSelectedSchedule(selectedInfusionSchedule: UserEventsInfusionSchedule) {
        selectedInfusionObject = selectedInfusionSchedule
        // Falls back to the current time when the entry has no event date, so alarm matching then
        // targets the current day.
        selectedTimestamp = selectedInfusionObject.eventValue?.eventDate ?: DateUtils.nowMillis()
        // Rebuilt from the entry's flags on every load, so selections from a previous entry do not
        // carry over.
        selectedReminders.clear()
        if (selectedInfusionObject.eventValue?.remindMeDayBefore == true) {
            val dayBefore = reminderOptions.firstOrNull { it.id == "dayBeforeInfusion" }
            // The id comes from the configured options; when no option has this id, an empty id is
            // added.
            selectedReminders.add(dayBefore?.id ?: "")
        }
        if (selectedInfusionObject.eventValue?.remindMeDayOf == true) {
            val dayOf = reminderOptions.firstOrNull { it.id == "dayOfInfusion" }
            selectedReminders.add(dayOf?.id ?: "")
        }
        hasReminders.postValue(selectedReminders.isNotEmpty())
        // Round-trips the stored date through its formatted string and the configured date format
        // to produce a LocalDate.
        selectedDate.postValue(DateUtils.parseLocalDate(getSelectedDateString(), getDateFormat()))

        // Taken after the selection is rebuilt and copied, so later toggles on selectedReminders
        // leave this baseline unchanged.
        savedReminders = selectedReminders.toList()
        selectedInfusionObject.eventValue?.reminderTime?.let {
            // Only overwritten when the entry has a reminder time; otherwise any earlier value
            // stays.
            timeString = it
        }
    }

    fun getTimeString(): String? {
        return timeString
    }

    fun setTimeString(value: String?) {
        timeString = value
    }

    fun getReminderDayLabel(): String {
        return reminderDayLabel
    }

    fun trackScreenEvent(screenType: ScreenType, eventType: EventType) {
        analyticsEvent.postValue(ActionEvent(screenType, eventType))
    }

    fun setMedicationPhaseFromString(updatedPhaseValue: String) {
        // An unknown phase string falls back to the infusion phase.
        medicationPhase = MedicationPhase.fromValue(updatedPhaseValue) ?: MedicationPhase.INFUSION_PHASE
    }

    fun setScreenType(screenName: String) {
        // Matches the name against each enum's type string; anything else selects ADJUST_INFUSION.
        screenType = when (screenName) {
            AdjustInfusionScreenType.ADJUST_DATE_REMINDER.type -> AdjustInfusionScreenType.ADJUST_DATE_REMINDER
            AdjustInfusionScreenType.ADJUST_SUCCESS.type -> AdjustInfusionScreenType.ADJUST_SUCCESS
            else -> AdjustInfusionScreenType.ADJUST_INFUSION
        }
    }

    fun getDatePickerTitle(): String {
        return adjustInfusionConfigurator.getNoUpcomingInfusionText()
    }

    fun updateSelectedDate() {
        // Derived from the stored entry's date string, not from the picked dateText, by formatting
        // and parsing it back to millis.
        selectedDateMillis = DateUtils.parseEpochMillis(getSelectedDateString(), getDateFormat())
    }

    fun getEditLabel(): EventDialog? = editLabel

    fun submitReminders() {
        // Deletes existing reminders before creating new ones
        val eventNotificationListValue = arrayListOf<Pair<EventLogged, NotificationPayload>>()
        deleteExistingInfusionRemindersForDate()
        // Builds notifications for each selected reminder at timeString on selectedDateMillis,
        // then posts them together as one list.
        createReminderNotifications(selectedReminders, timeString, selectedDateMillis).forEach {
            toEventLoggedPair(it).let { eventNotificationListValue.add(it) }
        }

        eventNotificationList.postValue(eventNotificationListValue)
    }

    fun getTimeFormat(): String {
        return adjustInfusionConfigurator.getHourMinuteFormat()
    }

    fun buildSchedule(): UserEventsInfusionSchedule {
        // Uses the picked date when set, otherwise the stored date, so an unchanged date still
        // parses to the entry's own day.
        val normalizedDate = dateText.get()?.toTitleCase() ?: getSelectedDateString()
        val editDateTimestamp = DateUtils.parseEpochMillis(normalizedDate, getDateFormat())
        var remindDayBefore: Boolean? = null
        var remindDayOf: Boolean? = null
        // Flags are set to true or left null, never false; selecting only the day-of type gives
        // remindDayOf true and remindDayBefore null.
        selectedReminders.forEach {
            when (it) {
                InfusionReminderType.DAY_OF_INFUSION.type -> remindDayOf = true
                InfusionReminderType.DAY_BEFORE_INFUSION.type -> remindDayBefore = true
            }
        }
        // Mutates the loaded entry itself and marks it unsynced, so the returned object is
        // selectedInfusionObject.
        val currentEventSchedule = selectedInfusionObject.apply {
            isSync = false
            val currentEventValue: InfusionEventValue? = eventValue
            // Keeps the previous indication; the reminder time is stored only when reminders
            // exist, defaulting to the current time in HH:mm, and the date is cut to the start of
            // its day.
            eventValue = (
                InfusionEventValue(
                    currentEventValue?.indication,
                    if (selectedReminders.isNotEmpty()) timeString ?: DateUtils.formatMillis(
                        DateUtils.nowMillis(), "HH:mm"
                    ) else null,
                    remindDayOf,
                    remindDayBefore,
                    DateUtils.startOfDayMillis(editDateTimestamp)
                )
            )
        }
        return currentEventSchedule
    }

    fun filterAlarmsForDate(selectedDate: Long): MutableList<AlarmSettings> {
        // For an infusion on day D this keeps day-of alarms triggering on D, day-before alarms on
        // D minus one and day-after alarms on D plus one.
        return appSettingsRepo.getAllAlarmSettings().filter { settings ->
            (settings.notificationType == EventLogged.DAY_OF_INFUSION.value && DateUtils.isSameDate(settings.triggerTime, selectedDate)) ||
                    (settings.notificationType == EventLogged.DAY_BEFORE_INFUSION.value && DateUtils.isSameDate(
                        settings.triggerTime, DateUtils.minusDaysMillis(selectedDate, 1)
                    )) || (settings.notificationType == EventLogged.DAY_AFTER_INFUSION.value && DateUtils.isSameDate(
                        settings.triggerTime, DateUtils.plusDaysMillis(selectedDate, 1)
                    ))
        }.toMutableList()
    }


    suspend fun getInvalidDateAlert(): InfusionAppointmentAlert? = withContext(dispatcher) {
        val isInfusionLogged =
            !medicationRepository2.getInfusionsForDate(selectedDateMillis).isNullOrEmpty()
        // A scheduled entry counts only when no infusion is logged that day, so a day with both
        // reports INFUSION_ALREADY_LOGGED.
        val isAppointmentScheduled =
            !medicationRepository2.getInfusionSchedulesForDay(selectedDateMillis).isNullOrEmpty() && !isInfusionLogged
        val isInjectionLogged =
            !medicationRepository2.getDosagesForDay(selectedDateMillis).isNullOrEmpty()
        // Checked in priority order: scheduled appointment, logged infusion, logged injection;
        // null means the day is free.
        when {
            isAppointmentScheduled -> InfusionAppointmentAlert.INFUSION_APPOINTMENT_SCHEDULED
            isInfusionLogged -> InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED
            isInjectionLogged -> InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED
            else -> null
        }
    }

    fun getSuccessDialogTitle(): EventDialog? = successTitle

    fun getCancelLabel(): EventDialog? = cancelLabel

    fun buildDatePickerConstraints(): com.google.android.material.datepicker.CalendarConstraints.DateValidator {

        // The latest selectable day comes from the plan set-up constraint.
        val validEndDateMillis =
            DateUtils.futureDateToMillis(setupPlanAndPhasesConfigurator.getInfusionDateSetupConstraint())
        // The earliest selectable day is the start of today in the system time zone.
        val todayStartMillis =
            DateUtils.localToInstant(ZonedDateTime.now().toLocalDate().atStartOfDay()).toEpochMilli()
        // Build and return the date picker constraints
        return DateUtils.createDateValidator(todayStartMillis, validEndDateMillis)
    }

    fun getInfusionSubtitle(): String {
        return infusionSubtitle
    }

    fun getInfusionName(): String {
        return infusionTitle
    }

    fun getDateTitle(): String {
        return dateTitle
    }

    fun getDateFormatPattern(): String {
        return dateFormat
    }

    fun getInfusionSchedulesState(): SingleLiveEvent<List<UserEventsInfusionSchedule>> {
        return infusionSchedules
    }

    fun getReminderTitle(): String {
        return reminderTitle
    }

    fun getAdjustLabel(): EventDialog? {
        return adjustLabel
    }

    fun getReminderOptions(): List<CheckBoxModel> {
        return reminderOptions
    }

    fun getSelectedDateMillis(): Long {
        return selectedDateMillis
    }

    fun getSelectedDateString(): String {
        // Formats the stored event date in the app locale; an entry without a date gives an empty
        // string, and calling this before loadSelectedSchedule throws.
        return selectedInfusionObject.eventValue?.eventDate?.let {
            DateUtils.formatMillisLocalized(it, getDateFormat(), AppLocales.LOCALE)
        } ?: ""
    }

    fun getSelectedTimeText(): String {
        // Falls back to the current time when the entry has no reminder time, so this text is
        // never built from null.
        val reminderTime = selectedInfusionObject.eventValue?.reminderTime
            ?: DateUtils.formatMillis(DateUtils.nowMillis(), "HH:mm")
        // The result is uppercased in the app locale, so timeText must use the same case to
        // compare equal.
        return DateUtils.formatTimeString(reminderTime, getTimeFormat()).uppercase(AppLocales.LOCALE)
    }

    /**
     * Returns the live list, so callers that add or remove ids change the selection the change
     * checks use.
     */
    fun getSelectedReminders(): MutableList<String> {
        return selectedReminders
    }

    /** Set when a phase switch is recorded: the phase the plan follows from now on. */
    val phaseSwitched = SingleLiveEvent<MedicationPhase>()

    /**
     * Records the switch to [phase] (the user's switch-phase event); once stored it becomes
     * medicationPhase and phaseSwitched carries it. A failure goes to handleFailure.
     */
    fun setPhase(phase: MedicationPhase) {
        viewModelScope.launch(dispatcher) {
            val result = saveSwitchPhaseUserEvent(phase, medicationRepository2, preferenceManager)
            if (result.isRight) {
                // Updated only after the switch is stored, so a failed save leaves getPhaseConfig
                // using the old phase.
                medicationPhase = phase
                phaseSwitched.postValue(phase)
            } else {
                handleFailure(result.left())
            }
        }
    }

    /** Clears the edit form after a save: the picked date and time, and continue. */
    fun resetPlan() {
        dateText.set(null)
        timeText.set(null)
        continueEnabled.postValue(false)
    }

    fun setLoading(isLoading: Boolean) = loading.set(isLoading)

    /** The first stages of the plan set-ups; its id is where the infusion plan set-up starts. */
    fun getFirstStage(): FirstStage = getAdjustConfig()

    companion object
}
