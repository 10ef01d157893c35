/*
 * A view model for a screen where the user changes a dosing schedule's start date or next dose
 * date and then submits the change. Picking a start date asks the repository for a new next dose
 * and records a start-date event. Picking a next dose date runs validation, in this class for the
 * single flow or in UpdateDosingScheduleDateValidation for the multi-phase flow, and records a
 * next-dose event. Both kinds of event collect in userEvents, which
 * dosageScheduleUpdateUserEventCall reads on submit. That call first persists the events, which
 * sets reminderTime, and only then reads reminderTime to post the reminder, so the order of those
 * steps matters.
 */
package com.priveren.vc.samd.ui.medication.updateschedule

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.toSystemInstant
import com.priveren.vc.common.extensions.toLocalDate2
import com.priveren.digh.ltshared.utlity.toLocalDate
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import app.events2.DosageScheduleEventValue
import app.events2.EventDialog
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.medication.MedicationRequestRepository
import program.ProgramRepository

/**
 * Most work runs in viewModelScope on ioDispatcher, so LiveData changes made there use postValue
 * rather than value.
 */
class UpdateDosingScheduleVM(
    internal val configurator: UpdateDosingScheduleConfigurator,
    private val ioDispatcher: CoroutineDispatcher,
    private val programRepository: ProgramRepository,
    private val appSettingsRepository: AppSettingsRepository,
    internal val medicationRequestRepo: MedicationRequestRepository
) : BaseViewModel() {

    val nextDoseDateText: ObservableField<String> = ObservableField()
    val startDateText: ObservableField<String> = ObservableField()
    val programNameLive: SingleLiveEvent<String> = SingleLiveEvent()
    val showDatePicker: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val nextDoseDateValid: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val startDateErrorLive: SingleLiveEvent<String> = SingleLiveEvent()
    val startDateSuccessLive: SingleLiveEvent<String> = SingleLiveEvent()
    val reminderSetEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    private val nextDoseDateDisplay: SingleLiveEvent<String> = SingleLiveEvent()
    val resetEvent: SingleLiveEvent<EventDialog?> = SingleLiveEvent()
    val isStartDateEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isNextDoseEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val startDateDisplay: SingleLiveEvent<String> = SingleLiveEvent()
    val submitEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    val startDateState: ObservableField<EditTextState> = ObservableField()
    val nextDoseDateState: ObservableField<EditTextState> = ObservableField(EditTextState.DEFAULT)
    val userEventsLive: SingleLiveEvent<HashMap<UserEventType, DosageScheduleEventValue>> =
        SingleLiveEvent()
    /**
     * Holds the next dose date from the latest non-null repository answer in getNextDoseDate and
     * stays null until one arrives. validateForSingleFlow compares the picked date with it.
     */
    var nextDoseDate: Long? = null
        private set
    /**
     * Holds the full model behind nextDoseDate. Its previousDoseDate,
     * originalDateIfNextDoseAdjusted and keepGoingIterationsLeft feed postAdjustUserEventsCall and
     * putUserEvent.
     */
    private var nextDoseModel: NextDoseModel? = null
    /**
     * Starts as the device time. setUpStartDateAndNextDoseDateStates replaces it with the
     * repository's last sync time, and it then serves as "today" for the same-day check and as the
     * fallback start date.
     */
    var currentTime: Long = Instant.now().toEpochMilli()
    /**
     * Holds the pending changes, keyed by UserEventType, so each type has at most one entry. Every
     * change to it is republished through userEventsLive.
     */
    var userEvents: HashMap<UserEventType, DosageScheduleEventValue> = hashMapOf()
        private set
    val title: String = configurator.startDateLabel
    val programName: String = configurator.dosageTitle
    val nextDoseDateLabel: String = configurator.nextDoseDateLabel
    val nextDoseDateError: SingleLiveEvent<String> = SingleLiveEvent()
    private val startDateErrorText: String = configurator.startDateUpdatedWarning
    val startDateLabel: String = configurator.startDateLoggedError
    private val restrictionPeriod: Long = configurator.restrictionPeriod.toLong()
    val disclaimerText: String = configurator.nextDoseDateUpdatedWarning
    private val nextDoseUpdatedWarning: String = configurator.nextDoseDateUpdatedWarning
    val dateFormat: String = configurator.countryCode
    val configAlert: EventDialog? = configurator.updatedAlert
    val reminderTimeLive: SingleLiveEvent<Long?> = SingleLiveEvent()
    val reminderEvent: SingleLiveEvent<NotificationPayload> = SingleLiveEvent()
    val selectedDateLive: SingleLiveEvent<Long> = SingleLiveEvent()
    val nextDoseDateLive: SingleLiveEvent<Long> = SingleLiveEvent()
    val programConfigEvent: SingleLiveEvent<EventDialog> = SingleLiveEvent()
    val programLoadEvent: SingleLiveEvent<EventDialog> = SingleLiveEvent()
    private val datePattern = configurator.dateFormat
    /**
     * Records whether the latest getNextDoseDate result came from a start date pick. putUserEvent
     * reads it to choose the original date of a next-dose event.
     */
    private var isStartDateUpdated: Boolean = false
    /**
     * Set by postAdjustUserEventsCall and read by getReminderTime at the end of a submit. When
     * both events are submitted, the next-dose event's value wins because it is processed second.
     */
    var reminderTime: Long? = null
        private set

    val isMultiPhaseFlow: Boolean get() = configurator.isInjectionFlow

    // The names the update-schedule screen (UpdateDosingScheduleFlow) and its activity read.
    val multiPhaseFlowLive: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val programNameText: SingleLiveEvent<EventDialog> = SingleLiveEvent()
    /** Closes the screen after the success screen's button. */
    val dismissEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    /** The dialog that asks before leaving with changes. */
    val dosageDialog: EventDialog? get() = configAlert
    /** The start date shown when the screen opens. */
    val startDateTextEvent: SingleLiveEvent<String> get() = startDateDisplay
    /**
     * The getters in this block return the same objects as the fields they read, so observers of
     * either name see the same values.
     */
    val startDateLive: SingleLiveEvent<Long> get() = selectedDateLive
    val startDateEditTextState: ObservableField<EditTextState> get() = startDateState
    val isStartDateEnabledLive: SingleLiveEvent<Boolean> get() = isStartDateEnabled
    val isNextDoseEnabledLive: SingleLiveEvent<Boolean> get() = isNextDoseEnabled
    val nextDoseDateEditTextState: ObservableField<EditTextState> get() = nextDoseDateState
    /** The computed next dose date, shown until the user picks one. */
    val nextDoseDateAutoTextLive: SingleLiveEvent<String> get() = nextDoseDateDisplay
    val nextDoseDateErrorLive: SingleLiveEvent<String> get() = nextDoseDateError
    /**
     * Reads nextDoseDateValid, which becomes true only after a next dose date passes validation.
     * The JvmName sets the name of the generated getter.
     */
    val startDateChanged: SingleLiveEvent<Boolean> @JvmName("startDateChanged") get() = nextDoseDateValid
    /** Update is allowed while there are changes without an error (set by the activity). */
    val isUpdateEnabledLive: SingleLiveEvent<Boolean> get() = showDatePicker

    /**
     * The property getter of isMultiPhaseFlow already compiles to isMultiPhaseFlow(), so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("multiPhaseFlow")
    fun isMultiPhaseFlow(): Boolean = isMultiPhaseFlow

    fun scheduleReminder(reminderTime: Long) = scheduleDosageReminder(reminderTime)

    fun submitDosageSchedule() = dosageScheduleUpdateUserEventCall()

    /**
     * These values are set synchronously so observers get them on their first subscription.
     * ioDispatcher is also handed to the inherited dispatcher property.
     */
    init {
        loadingState.value = false
        nextDoseDateValid.value = false
        isStartDateEnabled.value = true
        isNextDoseEnabled.value = true
        startDateDisplay.value = ""
        dispatcher = ioDispatcher
    }

    /**
     * Drops only the next-dose event and keeps any start-date event. It then marks the next dose
     * as not validated.
     */
    internal fun clearNextDoseDate() {
        userEvents.remove(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED)
        userEventsLive.postValue(userEvents)
        nextDoseDateValid.postValue(false)
    }

    /**
     * A day other than currentTime's counts as a new start date. Picking currentTime's own day
     * resets both fields and discards every pending event, including a next-dose change. For
     * example, with currentTime on the 10th, picking the 12th goes to onSelectedValidDate, while
     * picking the 10th resets.
     */
    fun onDateSelected(selectedDate: Long) {
        if (!DateUtils.isSameDayMillis(selectedDate, currentTime)) {
            onSelectedValidDate(selectedDate)
        } else {
            setUpStartDateAndNextDoseDateStates()
            userEvents.clear()
            userEventsLive.postValue(userEvents)
            startDateErrorLive.postValue(startDateLabel)
        }
    }

    /**
     * Sets the picker's lower bound to the day after today's noon in the multi-phase flow.
     * Otherwise the bound comes from parsing configurator.localeTag with the yyyy-MM-dd pattern.
     * The upper bound comes from futureDateToMillis of configurator.dateConstraint.
     */
    fun getDatePickerConstraints(): com.google.android.material.datepicker.CalendarConstraints.DateValidator {
        val datePickerRange = configurator.dateConstraint
        return DateUtils.createDateValidator(
            if (isMultiPhaseFlow) {
                DateUtils.addDays(DateUtils.todayNoonMillis(), 1)
            } else {
                DateUtils.parseDateToMillis(configurator.localeTag, "yyyy-MM-dd")
            },
            DateUtils.futureDateToMillis(datePickerRange)
        )
    }

    /**
     * Takes the sync time as currentTime and computes the next dose without a new start date. In
     * the multi-phase flow it stops there. Otherwise it shows currentTime as the start date and
     * locks the start-date field when a dosage already exists for today.
     */
    fun setUpStartDateAndNextDoseDateStates() {
        viewModelScope.launch(ioDispatcher) {
            medicationRepository.getLastSyncTime()?.let { date ->
                currentTime = date
            }
            getNextDoseDate(false)
            if (isMultiPhaseFlow) {
                return@launch
            }
            startDateDisplay.postValue(DateUtils.formatMillisAs(currentTime, dateFormat))
            selectedDateLive.postValue(currentTime)
            // The day here comes from the device clock, not from currentTime.
            val dosages = medicationRepository.getDosagesForDate(DateUtils.startOfDayMillis(DateUtils.nowMillis()))
            // A dose already logged today locks the start date
            if (dosages.isNullOrEmpty()) {
                isNextDoseEnabled.postValue(true)
                startDateState.set(EditTextState.DEFAULT)
            } else {
                isNextDoseEnabled.postValue(false)
                startDateState.set(EditTextState.DISABLED)
            }
            startDateErrorLive.postValue(startDateLabel)
        }
    }

    /**
     * Does nothing when the repository returns null. Both branches post the formatted date and
     * store the date and model. A start-date change also posts the start-date warning and, while
     * the start-date field is enabled, resets nextDoseDateValid to false so the next dose must be
     * confirmed again.
     */
    suspend fun getNextDoseDate(isStartDateUpdated: Boolean, newStartDate: Long? = null) {
        val dosage = medicationRepository.getNextDoseDate(newStartDate, isMultiPhaseFlow)
        if (dosage != null) {
            val nextDoseDate = dosage.nextDoseDate
            if (isStartDateUpdated) {
                startDateErrorLive.postValue(startDateErrorText)
                nextDoseDateDisplay.postValue(
                    DateUtils.formatMillisAs(nextDoseDate, dateFormat)
                )
                this.nextDoseDate = nextDoseDate
                this.nextDoseModel = dosage
                if (isStartDateEnabled.value == true) {
                    nextDoseDateValid.postValue(false)
                }
            } else {
                nextDoseDateDisplay.postValue(
                    DateUtils.formatMillisAs(nextDoseDate, dateFormat)
                )
                this.nextDoseDate = nextDoseDate
                this.nextDoseModel = dosage
            }
            this.isStartDateUpdated = isStartDateUpdated
            nextDoseDateLive.postValue(nextDoseDate)
        }
    }

    fun getStartDateChanged(): SingleLiveEvent<Boolean> {
        return nextDoseDateValid
    }

    /**
     * getNextDoseDate runs first, so nextDoseDate and isStartDateUpdated already reflect the new
     * start date. putUserEvent then clears any next-dose event chosen against the old schedule.
     */
    fun onSelectedValidDate(selectedDate: Long) {
        viewModelScope.launch(ioDispatcher) {
            nextDoseDateState.set(EditTextState.DEFAULT)
            getNextDoseDate(true, selectedDate)
            putUserEvent(UserEventType.KEY_START_DATE_UPDATED, selectedDate)
            startDateState.set(EditTextState.COMPLETED)
        }
    }

    fun getNextDoseDateDisplay(): SingleLiveEvent<String> {
        return nextDoseDateDisplay
    }

    fun isNextDoseDateError(): Boolean {
        return nextDoseDateState.get() == EditTextState.ERROR
    }

    /**
     * Clears the reset dialog event and fires dismissEvent, which closes the screen.
     */
    fun fireResetEvent() {
        resetEvent.clear()
        dismissEvent.call()
    }

    /**
     * The program id comes from the "selected_program" preference. The notification date is noon
     * of the reminder's day in the zone, and the raw reminder time travels alongside it.
     */
    fun scheduleDosageReminder(reminderTime: Long) {
        reminderEvent.postValue(
            NotificationPayload(
                programId = getPreferenceValue("selected_program"),
                notificationDate = DateUtils.noonMillisInZone(reminderTime),
                notificationType = NotificationType.DOSAGE.value,
                reminderTime = reminderTime
            )
        )
    }

    /**
     * In the injection flow, once currentTime reaches today's noon and there is no previous dose,
     * this sets originalDate to adjustedDate. The change is made on the event object held in
     * userEvents, so later reads of that entry see it. The record is then passed to
     * deleteDosageSchedule, and reminderTime is derived afterwards.
     */
    suspend fun postAdjustUserEventsCall(userEvent: Map.Entry<UserEventType, DosageScheduleEventValue>) {
        if (configurator.isInjectionFlow && currentTime >= DateUtils.todayNoonMillis()) {
            if (nextDoseModel?.previousDoseDate == null) {
                userEvent.value.originalDate = userEvent.value.adjustedDate
            }
        }
        val userEventsDosage = UserEventsDosageSchedule(
            eventValue = userEvent.value,
            eventType = userEvent.key,
            category = UserEventsCategory.KEY_DOSAGE_SCHEDULE,
            eventTime = Instant.now().toEpochMilli()
        )
        medicationRepository.deleteDosageSchedule(userEventsDosage)
        // Reminder date: the updated date when it is not in the past, otherwise the fallback date
        reminderTime = when {
            // The branches check the event key first, so a start-date event always takes this
            // branch, even in the multi-phase flow. The reminder uses originalDate when it is at
            // or after today's noon and falls back to nextDoseDate otherwise. It is null when
            // originalDate is null.
            userEvent.key == UserEventType.KEY_START_DATE_UPDATED -> {
                userEvent.value.originalDate?.let { originalDate ->
                    if (originalDate >= DateUtils.todayNoonMillis()) {
                        userEvent.value.originalDate
                    } else {
                        nextDoseDate
                    }
                }
            }

            // A next-dose event in the multi-phase flow uses the date the user chose.
            isMultiPhaseFlow -> {
                userEvent.value.adjustedDate
            }

            else -> {
                // Uses the picked start date when its noon is not before today's noon and the
                // adjusted next dose date otherwise. It is null when selectedDateLive was never
                // set.
                selectedDateLive.value?.let { selectedDate ->
                    if (DateUtils.noonMillisInZone(selectedDate) >= DateUtils.todayNoonMillis()) {
                        selectedDateLive.value
                    } else {
                        userEvent.value.adjustedDate
                    }
                }
            }
        }
    }

    /**
     * Resets the field's state before validating. Today's dosages come from the device clock, and
     * a null result counts as no dosages.
     */
    fun validateNextDoseDate(selectedDate: Long) {
        viewModelScope.launch(ioDispatcher) {
            nextDoseDateState.set(EditTextState.DEFAULT)
            val currentDayDosages = medicationRepository.getDosagesForDay(DateUtils.nowMillis())
                ?: emptyList()
            when {
                isMultiPhaseFlow -> validationForMultiPhaseFlow(selectedDate, currentDayDosages)
                else -> validateForSingleFlow(selectedDate, currentDayDosages)
            }
        }
    }

    /**
     * Runs the validation object as the coroutine body and passes this view model in so the
     * validation can update it.
     */
    fun validationForMultiPhaseFlow(selectedDate: Long, listOfDosages: List<Dosage>) {
        viewModelScope.launch(
            block = UpdateDosingScheduleDateValidation(selectedDate, listOfDosages, this)
        )
    }

    /**
     * Checks run in order and the first match wins: a past day, then a day not after the start
     * date, then today when a dose is already logged, then a day that differs from the computed
     * next dose. The start date is the picked one or else currentTime. For example, a start date
     * on the 10th and a pick on the 10th gives daysBetween 0, which is an error. Picking the
     * computed day itself only drops the event, since that is no change.
     */
    fun validateForSingleFlow(selectedDate: Long, listOfDosages: List<Dosage>) {
        when {
            selectedDate.toLocalDate() < DateUtils.nowMillis().toLocalDate() -> {
                nextDoseDateError.postValue(configurator.invalidNextDoseDateError)
                nextDoseDateState.set(EditTextState.ERROR)
                clearNextDoseDate()
            }

            DateUtils.daysBetween(selectedDateLive.value ?: currentTime, selectedDate) <= 0L -> {
                nextDoseDateError.postValue(configurator.nextDoseBeforeStartError)
                nextDoseDateState.set(EditTextState.ERROR)
                clearNextDoseDate()
            }

            selectedDate.toLocalDate() == DateUtils.nowMillis()
                .toLocalDate() && listOfDosages.isNotEmpty() -> {
                nextDoseDateError.postValue(configurator.nextDoseDateAfterLoggedError)
                nextDoseDateState.set(EditTextState.ERROR)
            }

            !DateUtils.isSameDayMillis(selectedDate, nextDoseDate) -> {
                putUserEvent(UserEventType.KEY_NEXT_DOSE_DATE_UPDATED, selectedDate)
                nextDoseDateState.set(EditTextState.COMPLETED)
                startDateSuccessLive.postValue(disclaimerText)
                nextDoseDateValid.postValue(true)
            }

            else -> {
                clearNextDoseDate()
            }
        }
    }

    /**
     * A start-date event first clears any next-dose event and stores the selected day at noon. A
     * next-dose event stores an original date and the adjusted date, both at noon. After a
     * start-date change, the original date is the recomputed nextDoseDate. Otherwise it is the
     * model's originalDateIfNextDoseAdjusted, or nextDoseDate when that is null. The keep-going
     * iterations count is carried along.
     */
    fun putUserEvent(eventType: UserEventType, selectedDate: Long) {
        when (eventType.userEventType) {
            UserEventType.KEY_START_DATE_UPDATED.userEventType -> {
                clearNextDoseDate()
                userEvents[eventType] =
                    DosageScheduleEventValue(DateUtils.noonMillisInZone(selectedDate))
            }

            UserEventType.KEY_NEXT_DOSE_DATE_UPDATED.userEventType -> {
                userEvents[eventType] =
                    DosageScheduleEventValue(
                        if (isStartDateUpdated) nextDoseDate?.let { DateUtils.noonMillisInZone(it) } else (nextDoseModel?.originalDateIfNextDoseAdjusted ?: nextDoseDate)?.let {
                            DateUtils.noonMillisInZone(it)
                        },
                        DateUtils.noonMillisInZone(selectedDate),
                        iterationLeftInKeepGoingPhase = nextDoseModel?.keepGoingIterationsLeft,
                    )
            }
        }
        userEventsLive.postValue(userEvents)
    }

    /**
     * Sorts the pending events: the start-date key goes to dateUsrEvent and any other key to
     * nextDoseUsrEvent. The steps then run in order: update the medication statement, persist the
     * start-date event, persist the next-dose event, compute the reminder, and post submitEvent.
     */
    fun dosageScheduleUpdateUserEventCall() {
        blockingError.postValue(true)
        viewModelScope.launch(ioDispatcher) {
            var dateUsrEvent: Map.Entry<UserEventType, DosageScheduleEventValue>? = null
            var nextDoseUsrEvent: Map.Entry<UserEventType, DosageScheduleEventValue>? = null
            userEvents.entries.forEach { userEvent ->
                when (userEvent.key) {
                    UserEventType.KEY_START_DATE_UPDATED -> dateUsrEvent = userEvent
                    else -> nextDoseUsrEvent = userEvent
                }
            }
            if (userEvents.containsKey(UserEventType.KEY_START_DATE_UPDATED)) {
                updateMedicationStatement()
            }
            dateUsrEvent?.let { userEvent ->
                postAdjustUserEventsCall(userEvent)
                // Uses the event's original date as the old reminder date, or the current time
                // when it has none.
                val oldReminderDate = userEvent.value.originalDate ?: DateUtils.nowMillis()
                medicationRequestRepo.updateMedicationRequestRecords(oldReminderDate)
            }
            nextDoseUsrEvent?.let { userEvent ->
                postAdjustUserEventsCall(userEvent)
                // When original and adjusted are equal, for example after postAdjustUserEventsCall
                // copies one onto the other, the computed next dose at noon serves as the old date
                // instead.
                val oldReminderDate = if (userEvent.value.originalDate == userEvent.value.adjustedDate) {
                    nextDoseDate?.let { DateUtils.noonMillisInZone(it) } ?: DateUtils.nowMillis()
                } else {
                    (userEvent.value.originalDate) ?: DateUtils.nowMillis()
                }
                val newReminderDate = userEvent.value.adjustedDate ?: DateUtils.nowMillis()
                medicationRequestRepo.updateMedicationRequestRecords(newReminderDate, oldReminderDate)
            }
            // Reads the reminderTime left by the last postAdjustUserEventsCall. It stays null when
            // no events were submitted.
            getReminderTime(reminderTime)
            submitEvent.postValue(null)
        }
    }

    /**
     * Posts null when the stored dosage time or updatedDate is missing, or when updatedDate is
     * before today. Otherwise it joins the hour and minutes from the stored "hour:minutes" text to
     * updatedDate's day in the system zone. For example, "08:30" on the 12th gives 08:30 on the
     * 12th in epoch milliseconds.
     */
    suspend fun getReminderTime(updatedDate: Long?) {
        val dosageTime = medicationRepository.getReminderTime()
        reminderTimeLive.postValue(
            when {
                dosageTime == null || updatedDate == null -> null
                updatedDate.toLocalDate2
                    .isBefore(LocalDate.now()) -> null
                else -> {
                    // Dosage time is stored as "hour:minutes"
                    val timeParts = dosageTime.split(":")
                    val newInstance1 = timeParts.getOrNull(0)?.toInt()
                        ?.let { hour ->
                            timeParts.getOrNull(1)?.toInt()?.let { minutes ->
                                LocalTime.of(
                                    hour,
                                    minutes,
                                    0,
                                    0
                                ).atDate(updatedDate.toLocalDate2)
                            }
                        }
                    newInstance1?.toSystemInstant()?.toEpochMilli()
                }
            }
        )
    }

    /**
     * Returns without changes when no product config matches the selected program. The program
     * repository is called only when a last sync time exists.
     */
    suspend fun updateMedicationStatement() {
        blockingError.postValue(true)
        val product = configurator.findProductConfig(getPreferenceValue("selected_program").orEmpty()) ?: return
        medicationRepository.getLastSyncTime()?.let { date ->
            programRepository.callUpdateMedicationStatement(product, date)
        }
    }
}
