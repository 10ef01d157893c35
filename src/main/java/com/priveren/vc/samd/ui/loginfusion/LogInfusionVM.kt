/*
 * Drives the infusion logging screen: texts come from LogInfusionConfigurator once at
 * construction, the date picker is bounded by the configured start date and now, and a picked date
 * is checked against stored records before submit is enabled. fetchDetailsForSelectedInfusionDate
 * runs on the base class's dispatcher and posts its outcome to several observables, including a
 * private screen type read back through getScreenType. insertInfusion builds its record from
 * selectedDateMillis, so a date should be picked first.
 */
package com.priveren.vc.samd.ui.loginfusion

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator
import java.time.Instant
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.launch

class LogInfusionVM(
    private val configurator: LogInfusionConfigurator,
    private val logDoseManualConfigurator: ManualLogDoseConfigurator
) : BaseViewModel() {

    val dateField = ObservableField<String>()
    /**
     * Picked date in epoch millis; getFormattedSelectedDate and insertInfusion both read its
     * current value.
     */
    val selectedDateMillis = SingleLiveEvent<Long>()
    val closeEvent = SingleLiveEvent<Unit?>()
    val warningCardVisible = SingleLiveEvent<Boolean>()
    val submitEnabled = SingleLiveEvent<Boolean>()
    /**
     * Warning body text; the on-schedule branch posts an empty string to clear it.
     */
    val messageText2 = MutableLiveData<String>()
    val warningText = MutableLiveData<String>()
    val buttonVisible = SingleLiveEvent<Boolean>()
    /**
     * Updated with postValue, so getScreenType can return the previous result until the posted
     * value reaches the main thread.
     */
    private val screenType = SingleLiveEvent<LogMedicationScreenType>()
    /**
     * These texts are read once when the VM is created, so config changes afterwards do not reach
     * an existing instance.
     */
    val logTitle = configurator.getLogTitle()
    val dateLabel = configurator.getDateLabel()
    private val dateTimeFormat = configurator.getDateTimeFormat()
    val continueButtonText = configurator.getContinueButtonText()
    val successTitle = configurator.getSuccessTitle()
    val successSubtitle = configurator.getSuccessSubtitle()
    val successButtonText = configurator.getSuccessButtonText()

    /**
     * Returns null when no date has been picked.
     */
    fun getFormattedSelectedDate(): String? {
        return selectedDateMillis.value?.let { millis ->
            DateUtils.formatMillisWith(millis, configurator.formatDate(millis))
        }
    }

    /**
     * Both bounds are computed on each call, so the upper bound is the moment of the call.
     */
    fun getDateConstraints() =
        DateUtils.createDateValidator(
            DateUtils.parseEpochMillis(configurator.getLocaleTag(), "yyyy-MM-dd"),
            DateUtils.toEpochMillis(LocalDateTime.now())
        )

    // Blocks dates that already have an infusion (or, after a phase switch, a dose) logged,
    // and warns when the date is not a scheduled infusion day.
    fun fetchDetailsForSelectedInfusionDate(selectedDateLong: Long) {
        // The first matching check wins: an existing infusion blocks the date; otherwise the dose
        // and schedule checks run only when a switch-phase event exists.
        viewModelScope.launch(dispatcher) {
            // Any non-null event counts; its contents are not inspected.
            val hasSwitchPhaseEvent = medicationRepository.getSwitchPhaseEvent() != null
            val existingInfusion = medicationRepository.getInfusionsForDate(selectedDateLong)

            // Null and empty results both count as no infusion logged.
            if (!existingInfusion.isNullOrEmpty()) {
                messageText2.postValue(configurator.getInfusionAlreadyLoggedMessage())
                warningCardVisible.postValue(true)
                submitEnabled.postValue(false)
                buttonVisible.postValue(false)
                screenType.postValue(LogMedicationScreenType.BLOCKED)
            } else {
                if (hasSwitchPhaseEvent) {
                    val existingDosages = medicationRepository.getDosagesForDay(selectedDateLong)

                    if (!existingDosages.isNullOrEmpty()) {
                        messageText2.postValue(configurator.getInjectionAlreadyLoggedMessage())
                        warningCardVisible.postValue(true)
                        submitEnabled.postValue(false)
                        buttonVisible.postValue(false)
                        screenType.postValue(LogMedicationScreenType.BLOCKED)
                        // return@launch ends only this coroutine, skipping the on-schedule posts
                        // below.
                        return@launch
                    }

                    val infusionSchedules = medicationRepository.getInfusionSchedulesForDay(selectedDateLong)
                    // Only a non-null empty list means a non-dosing day. For example, emptyList()
                    // gives WARNING with submit still enabled, while null falls through to
                    // ON_SCHEDULE.
                    if (infusionSchedules != null && infusionSchedules.isEmpty()) {
                        messageText2.postValue(configurator.getNonDosingDayMessage())
                        warningText.postValue(logDoseManualConfigurator.getWarningTitle(true))
                        warningCardVisible.postValue(true)
                        submitEnabled.postValue(true)
                        buttonVisible.postValue(true)
                        screenType.postValue(LogMedicationScreenType.WARNING)
                        return@launch
                    }
                }

                // Reached when no infusion exists and either there is no switch-phase event, or
                // there are no doses and the schedule list is null or non-empty.
                messageText2.postValue("")
                warningCardVisible.postValue(false)
                submitEnabled.postValue(true)
                buttonVisible.postValue(true)
                screenType.postValue(LogMedicationScreenType.ON_SCHEDULE)
            }
        }
    }

    fun getScreenType(): LogMedicationScreenType? = screenType.value

    fun insertInfusion() {
        viewModelScope.launch(dispatcher) {
            val currentInstant = Instant.now()
            // infusionDate is cut to the start of the picked day, while the event fields record
            // the actual moment of logging with its own zone offset.
            val infusion = Infusion(
                infusionDate = selectedDateMillis.value?.let { DateUtils.toStartOfDayMillis(it) },
                infusionDateOffsetMinutes = DateUtils.getZoneOffset(DateUtils.toInstant(selectedDateMillis.value)),
                infusionEventTimestamp = currentInstant.toEpochMilli(),
                infusionEventOffsetMinutes = DateUtils.getZoneOffset(currentInstant),
                logBookEntryId = UUID.randomUUID().toString(),
                supportingInformation = SupportingInformation(MedicationPhase.INFUSION_PHASE.currentPhase)
            )
            // Each call inserts a new record with a fresh random logBookEntryId, so repeated calls
            // add more entries rather than replacing one. Nothing is posted afterwards, so callers
            // get no completion signal.
            medicationRepository.insertInfusion(infusion)
        }
    }
}
