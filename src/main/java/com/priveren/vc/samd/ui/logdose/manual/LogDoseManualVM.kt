/*
 * Backs a form for logging a dose by hand: the user picks a date and a time, the model checks
 * both, and on submit it writes a manual dose log at the combined instant. The screen fills
 * selectedDateTime through setSelectedDateTime and also sets timeText. getSelectedDateTimeMillis
 * merges the two, so both should be set before createMedicationAdministrations runs. Labels and
 * formats come from the configurator.
 */
package com.priveren.vc.samd.ui.logdose.manual

import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.extensions.DateUtils
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class LogDoseManualVM constructor(private val configurator: ManualLogDoseConfigurator) : BaseViewModel() {

    val logComponent = configurator.getLogComponent()
    val submitEnabled = SingleLiveEvent<Boolean>().apply { value = false }
    val dateFieldEnabled = SingleLiveEvent<Boolean>().apply { value = true }
    private val clearEvent = SingleLiveEvent<Void>()
    private val dismissEvent = SingleLiveEvent<Void>()
    val selectedDateText = SingleLiveEvent<String>().apply { value = "" }
    val selectedTimeText = SingleLiveEvent<String>().apply { value = "" }
    val invalidTimeError = configurator.getInvalidTimeError()
    val timeState = SingleLiveEvent<EditTextState>()
    val dateValid = SingleLiveEvent<Boolean>().apply { value = true }
    val saveEvent = SingleLiveEvent<Void?>()
    val timeText = SingleLiveEvent<String>()
    val selectedDateTime = SingleLiveEvent<Long>()

    fun createMedicationAdministrations() {
        viewModelScope.launch(dispatcher) {
            // The save event fires once the dose is written, so observers read it with the day's doses.
            medicationRepository.logDetectedDose(getSelectedDateTimeMillis(), LC3DosageLogType.MANUAL, Dosage())
            saveEvent.postValue(null)
        }
    }

    fun setSubmitEnabled(enable: Boolean) {
        submitEnabled.value = enable
    }

    fun buildDatePicker(): com.google.android.material.datepicker.CalendarConstraints.DateValidator {
        // The configured log title is parsed as a yyyy-MM-dd date. That date and the current time,
        // as UTC millis, are the two bounds given to the validator.
        val previousDays = DateUtils.parseEpochMillis(getLogTitle(), "yyyy-MM-dd")
        val currentDate = DateUtils.toUtcMillis(LocalDateTime.now())
        return DateUtils.createDateValidator(previousDays, currentDate)
    }

    /**
     * Only emptiness is checked, so any non-empty text counts as a valid date. The result is both
     * posted to dateValid and returned.
     */
    val validateDate: (String) -> Boolean = { date ->
        if (date.isNotEmpty()) {
            dateValid.postValue(true)
            true
        } else {
            dateValid.postValue(false)
            false
        }
    }

    // Combines the selected date with the hour and minute parsed from the time text.
    fun getSelectedDateTimeMillis(): Long {
        // For example, "08:30" gives hour 8 and minute 30. Without timeText, both default to 0.
        val time = timeText.value?.split(":") ?: arrayListOf()
        // The picked date is read in the device's zone. Its hour and minute are then replaced and
        // its seconds cleared. With no selectedDateTime, it starts from the epoch instant.
        val dateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(selectedDateTime.value ?: 0),
            ZoneId.systemDefault()
        ).withHour(time.getOrNull(0)?.toInt() ?: 0)
            .withMinute(time.getOrNull(1)?.toInt() ?: 0)
            .withSecond(0).withNano(0).query(DateUtils.EPOCH_MILLI_SECONDS)
        return dateTime
    }

    fun getLogTitle(): String = configurator.getLogTitle()

    fun formatDate(date: Long): String {
        return configurator.formatDate(date)
    }

    fun formatSelectedDate(selectedDate: Long): String {
        return configurator.formatTime(selectedDate)
    }

    fun setSelectedDateTime(selectedDateTime: Long) {
        this.selectedDateTime.value = selectedDateTime
    }

    fun validateTime(selectedTime: ZonedDateTime) {
        // Any time later than now marks the field as an error. The current moment or earlier
        // resets it to the default state.
        if (selectedTime.isAfter(ZonedDateTime.now())) {
            timeState.postValue(EditTextState.ERROR)
        } else {
            timeState.postValue(EditTextState.DEFAULT)
        }
    }
}
