/*
 * Holds the state for a screen that edits or deletes one already logged dose, bridging UI
 * observers and the medication repository. Each repository task runs on the injected dispatcher,
 * and results come back to the UI through postValue on the LiveData and SingleLiveEvent fields.
 * The stored dose is looked up by the value in doseLoggedId, so that id must be set before the
 * load, save and delete calls. loadDosageDetails fills dosageDate, which checkDosageEntry needs
 * before it posts anything. The chosen day in selectedDateMillis and the "HH:mm" text in
 * selectedTimeText are merged into the saved timestamp.
 */
package com.priveren.vc.samd.ui.logdose.updateDose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class UpdateLoggedDoseVM constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val updateDoseConfigurator: UpdateDoseConfigurator,
    private val configurator: UpdateDosingScheduleConfigurator,
) : BaseViewModel() {

    /**
     * Earliest allowed dose day, parsed as "yyyy-MM-dd". It is the lower bound for both the date
     * picker and validateDoseDate.
     */
    private var startDateMillis = DateUtils.parseEpochMillis(configurator.localeTag, dateFormat = "yyyy-MM-dd")

    /**
     * postValue delivers later on the main thread, so an observer attached right away may not see
     * false at once.
     */
    val dateChanged: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }
    val title: SingleLiveEvent<String> = SingleLiveEvent()
    val dosageDate: MutableLiveData<Long> = MutableLiveData()
    val dateMismatch: MutableLiveData<Boolean> = MutableLiveData()

    val initialDateText: SingleLiveEvent<String> =
        SingleLiveEvent<String>().apply { value = "" } /*local default/Original text*/
    val selectedDateText: SingleLiveEvent<String> =
        SingleLiveEvent<String>().apply { value = "" }
    val selectedTimeText: SingleLiveEvent<String> = SingleLiveEvent()
    val selectedDateMillis: SingleLiveEvent<Long> = SingleLiveEvent()
    val saveSuccessType: SingleLiveEvent<String> = SingleLiveEvent()
    val warningCardText: SingleLiveEvent<String> = SingleLiveEvent()
    val noteText: SingleLiveEvent<String> = SingleLiveEvent()
    var doseLoggedId: SingleLiveEvent<Long?> = SingleLiveEvent<Long?>()
        private set
    val cancelEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    val todayDate = updateDoseConfigurator.getInitialDate()
    /** Day the date picker opens on when no dose date is known: the configured initial date, else today. */
    val today: java.time.LocalDate get() = todayDate ?: java.time.LocalDate.now()
    val deleteEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()
    val dateInRange: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val timeTextState: SingleLiveEvent<EditTextState> = SingleLiveEvent()

    init {
        // Assigned in init so the base class dispatcher is set before any method here launches
        // work on it.
        dispatcher = ioDispatcher
        title.value = updateDoseConfigurator.getDateTimeLabel()
    }

    val dosageId = updateDoseConfigurator.getInvalidTimeError()

    fun getDoseInfo() = updateDoseConfigurator.getDeleteEntryAlert()

    /**
     * Days are limited from startDateMillis up to the current moment, converted to UTC millis.
     */
    fun getDatePickerConstraints() = DateUtils.createDateValidator(
        startDate = startDateMillis,
        endDate = DateUtils.toUtcMillis(LocalDateTime.now()),
    )

    // Combines the selected day with the selected "HH:mm" time text.
    fun getSelectedTimeMillis(): Long {
        // Missing parts fall back to zero: "7" gives 07:00 and null text gives 00:00. A
        // non-numeric part makes toInt throw, and an hour above 23 makes withHour throw.
        val selectedTimeParts = selectedTimeText.value?.split(":") ?: emptyList()
        // A null day falls back to epoch 0, read in the device time zone. For example, a selected
        // day plus "14:05" gives that day at 14:05:00.000 local time.
        val selectedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(selectedDateMillis.value ?: 0L), ZoneId.systemDefault())
        val time = selectedDateTime
            .withHour(selectedTimeParts.getOrNull(0)?.toInt() ?: 0)
            .withMinute(selectedTimeParts.getOrNull(1)?.toInt() ?: 0)
            .withSecond(0)
            .withNano(0)
        return time.query(DateUtils.EPOCH_MILLI_SECONDS)
    }

    fun formatDate(date: Long): String = updateDoseConfigurator.formatTime(date)

    fun formatTime(date: Long): String = updateDoseConfigurator.formatDateTime(date)

    fun checkDosageEntry() {
        viewModelScope.launch(dispatcher) {
            // True only when a stored dose date is known and falls on the same day as the
            // selection. With no stored date it is false.
            val isSameDate = dosageDate.value?.let { date ->
                DateUtils.isSameDayMillis(date, selectedDateMillis.value)
            } ?: false
            val comparisonDate = selectedDateMillis.value ?: DateUtils.nowMillis()
            // When the chosen day differs from the stored dose's day, true is passed as the second
            // argument.
            val isDuplicate = medicationRepository.isDoseDuplicate(comparisonDate, !isSameDate)
            // Nothing is posted until loadDosageDetails has filled dosageDate.
            dosageDate.value?.let { date ->
                when (isDuplicate) {
                    true -> {
                        // If the stored date, formatted again, matches the original text (ignoring
                        // case), the entry counts as unchanged despite the duplicate.
                        if (DateUtils.formatMillis(millis = date, timeFormat = formatTime(date)).equals(initialDateText.value, ignoreCase = true)) {
                            dateMismatch.postValue(false)
                            dateChanged.postValue(false)
                        } else {
                            // This check uses the getDoseUnit pattern. Equal strings mean the
                            // duplicate is on the stored entry's own date, so it is a change with
                            // no mismatch. Otherwise a mismatch is flagged and dateChanged is
                            // reset. This comparisonDate is a String and shadows the outer Long.
                            val existingDosage = DateUtils.formatMillis(millis = date, timeFormat = updateDoseConfigurator.getDoseUnit())
                            val comparisonDate = selectedDateMillis.value?.let { DateUtils.formatMillis(millis = it, timeFormat = updateDoseConfigurator.getDoseUnit()) }
                            if (existingDosage == comparisonDate) {
                                dateMismatch.postValue(false)
                                dateChanged.postValue(true)
                            } else {
                                dateMismatch.postValue(true)
                                dateChanged.postValue(false)
                            }
                        }
                    }

                    // When there is no duplicate, a mismatch is never flagged, and dateChanged
                    // only records whether the text differs from the original.
                    false -> {
                        dateMismatch.postValue(false)
                        if (DateUtils.formatMillis(millis = date, timeFormat = formatTime(date)).equals(initialDateText.value, ignoreCase = true)) {
                            dateChanged.postValue(false)
                        } else {
                            dateChanged.postValue(true)
                        }
                    }
                }
            }
        }
    }

    fun validateDoseDate(doseLoggedDate: Long) {
        // The bound is inclusive: a date equal to startDateMillis counts as in range.
        dateInRange.postValue(doseLoggedDate >= startDateMillis)
    }

    fun loadDosageDetails() {
        viewModelScope.launch(dispatcher) {
            // A null id is turned into the text "null" by toString before the lookup. A missing
            // dosage or null date posts nothing.
            val dosage = medicationRepository.getDosageById(doseLoggedId.value.toString())
            dosage?.let {
                it.dosageDate?.let { dosageDate ->
                    this@UpdateLoggedDoseVM.dosageDate.postValue(dosageDate)
                }
            }
        }
    }

    fun updateWarningCardText() {
        viewModelScope.launch(dispatcher) {
            val existingInfusion = medicationRepository.getInfusionsForDate(selectedDateMillis.value ?: DateUtils.nowMillis())
            val isInfusionLoggedOnSameDate = !existingInfusion.isNullOrEmpty()
            val existingDosageEntries = medicationRepository.getDosagesForDay(selectedDateMillis.value ?: DateUtils.nowMillis())
            val isDosageLogged = existingDosageEntries?.isNotEmpty() == true
            // An infusion on that day takes precedence over a dose entry. An empty string means no
            // warning card.
            when {
                isInfusionLoggedOnSameDate -> warningCardText.postValue(updateDoseConfigurator.getAlreadyInfusionLoggedTitle())
                isDosageLogged -> warningCardText.postValue(updateDoseConfigurator.getAlreadyLoggedTitle())
                else -> warningCardText.postValue("")
            }
        }
    }

    fun deleteMedicationAdministration() {
        viewModelScope.launch(dispatcher) {
            // This is a soft delete: the record is saved back as inactive and unsynced rather than
            // removed. An unknown id does nothing.
            medicationRepository.getDosageById(doseLoggedId.value.toString())?.let { originalDosage ->
                val deleteDosage = originalDosage.copy(
                    isSynced = false,
                    isActive = false,
                )
                medicationRepository.saveDosages(listOf(deleteDosage))
            }
        }
    }

    fun onDeleteClicked() {
        baseUtilityProvider.logAnalyticsEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_DELETE_ENTRY)
        deleteEvent.clear()
    }

    fun onCancelClicked() {
        cancelEvent.clear()
    }

    fun saveDosageChanges() {
        // Loading is set on the calling thread before the coroutine starts.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // The copy takes the merged day and time, the current zone offset and an unsynced
            // flag. It also marks the log as manual and user-confirmed when supportingInformation
            // exists, and otherwise leaves that field null.
            medicationRepository.getDosageById(doseLoggedId.value.toString())?.let { originalDosage ->
                val updatedDosage = originalDosage.copy(
                    dosageDate = getSelectedTimeMillis(),
                    dosageDateOffsetMinutes = DateUtils.currentOffsetMinutes(),
                    isSynced = false,
                    supportingInformation = originalDosage.supportingInformation?.copy(
                        doseLogType = LC3DosageLogType.MANUAL.value,
                        userConfirmed = true,
                    ),
                )
                medicationRepository.saveDosages(listOf(updatedDosage))
                // Success is posted only when the dose was found and saved.
                saveSuccessType.postValue(CAISuccessType.EDIT_SUCCESS.successType)
            }
        }
    }

    fun setSelectedDate(selectedDateTime: Long) {
        // This uses a direct value assignment instead of postValue, so it must be called on the
        // main thread.
        selectedDateMillis.value = selectedDateTime
    }

    fun validateSelectedTime(selectedTime: ZonedDateTime) {
        // Only a strictly future time is an error. The current moment or any past moment gives
        // DEFAULT.
        if (selectedTime.isAfter(ZonedDateTime.now())) {
            timeTextState.postValue(EditTextState.ERROR)
        } else {
            timeTextState.postValue(EditTextState.DEFAULT)
        }
    }

    fun setNoteText(text: String) {
        noteText.value = text
    }
}
