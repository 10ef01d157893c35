/*
 * Drives the screen that changes the date of a logged infusion or deactivates it. loadInfusion
 * fetches the row by id and sets selectedDate, the date text and the dose-date check.
 * fetchDetailsForSelectedInfusionDate then checks the chosen date against stored infusions and
 * dosages and sets the warning and content flags. saveInfusion writes the row back, starts a sync
 * and posts the success route on titleLiveData. Because selectedInfusion is lateinit, loadInfusion
 * must finish before getAlert, fetchDetailsForSelectedInfusionDate or saveInfusion runs.
 */
package com.priveren.vc.samd.ui.loginfusion.updateInfusion

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.enums.SuccessScreenType
import navigation.InfusionEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import state.InfusionScheduleState
import java.time.LocalDateTime

class UpdateInfusionVM(
    private val ioDispatcher: CoroutineDispatcher,
    private val configurator: UpdateInfusionConfigurator
) : BaseViewModel() {

    /**
     * Hands ioDispatcher to BaseViewModel so every launch below runs on it.
     */
    init {
        dispatcher = ioDispatcher
    }

    /**
     * Starts on the InfusionStatus route; saveInfusion replaces it with the success route.
     */
    private val titleLiveData = SingleLiveEvent<String>().apply { value = InfusionEnums.InfusionStatus.route }
    private var successText = InfusionScheduleState()
    private val dateUpdatedEvent = SingleLiveEvent<Unit>()
    private val navigateEvent = SingleLiveEvent<Unit>()
    private val deleteEvent = SingleLiveEvent<Void?>()
    private val selectedDateText = ObservableField<String>()
    private val warningVisible = SingleLiveEvent<Boolean>()
    private val messageText3 = MutableLiveData<String>()
    private val contentVisible = SingleLiveEvent<Boolean>()
    private val cancelEvent = SingleLiveEvent<Unit>()
    private val closeEvent = SingleLiveEvent<Unit?>()
    private val titleText = configurator.getTitle()
    private val dateLabel = configurator.getDateLabel()
    private val primaryButtonText = configurator.getPrimaryButtonText()
    private val secondaryButtonText = configurator.getSecondaryButtonText()
    private val doseLoggedValid = SingleLiveEvent<Boolean>()
    /**
     * Fixed at construction: the configured start date parsed as yyyy-MM-dd, used as the lower
     * bound in validateDoseLoggedDate.
     */
    private val todayMillis = DateUtils.parseEpochMillis(configurator.getDatePattern(), BASIC_DATE_PATTERN)
    lateinit var selectedInfusion: Infusion
    var loadState: InfusionEnums = InfusionEnums.InfusionStatus
    /**
     * Defaults to now and is replaced by the infusion's own date in loadInfusion; callers may also
     * set it directly.
     */
    var selectedDate: Long = DateUtils.nowMillis()
    private var deleted = false
    /**
     * Null when the infusion has no date or no alert is configured. Otherwise the date is first
     * rendered with the month-day format and then passed to the configurator's getAlert.
     */
    fun getAlert(alertType: String) =
        selectedInfusion.infusionDate
            ?.let { date ->
                DateUtils.formatEpochMillis(date, configurator.getMonthDayFormat())
            }
            ?.let { formatDate ->
                configurator.getAlert(formatDate, alertType)
            }

    fun validateDoseLoggedDate(doseLoggedDate: Long) {
        // A date equal to todayMillis counts as valid.
        doseLoggedValid.postValue(doseLoggedDate >= todayMillis)
    }

    fun fetchDetailsForSelectedInfusionDate() {
        viewModelScope.launch(dispatcher) {
            // Keeping the infusion's own date is not a conflict, so the message is cleared and
            // both the warning and the content are hidden.
            if (DateUtils.isSameDate(selectedDate, selectedInfusion.infusionDate)) {
                messageText3.postValue("")
                warningVisible.postValue(false)
                contentVisible.postValue(false)
                return@launch
            }
            val hasSwitchPhaseEvent = medicationRepository.getSwitchPhaseEvent() != null
            val infusionExists = medicationRepository.getInfusionsForDate(selectedDate)?.isNotEmpty() == true
            // Logged dosages are only looked up once a switch-phase event exists
            val dosageExists = hasSwitchPhaseEvent && medicationRepository.getDosagesForDay(selectedDate)?.isNotEmpty() == true
            // An infusion already logged on that date takes priority over a logged dosage; either
            // conflict shows the warning and hides the content.
            when {
                infusionExists -> {
                    messageText3.postValue(configurator.getEventAlreadyLoggedWarning())
                    warningVisible.postValue(true)
                    contentVisible.postValue(false)
                }
                dosageExists -> {
                    messageText3.postValue(configurator.getAlreadyLoggedTitle())
                    warningVisible.postValue(true)
                    contentVisible.postValue(false)
                }
                else -> {
                    messageText3.postValue("")
                    warningVisible.postValue(false)
                    contentVisible.postValue(true)
                }
            }
        }
    }

    /**
     * The string that formatTime returns for the same millis is used as the pattern passed to
     * formatEpochMillis.
     */
    fun formatSelectedDate(selectedDateLong: Long): String =
        DateUtils.formatEpochMillis(selectedDateLong, formatTime(selectedDateLong))

    fun formatTime(dateLong: Long): String = configurator.formatDateTime(dateLong)

    fun formatDate(dateLong: Long): String = configurator.formatDate(dateLong)

    fun saveInfusion(isDeleted: Boolean = false) {
        viewModelScope.launch(dispatcher) {
            // The loaded row is changed in place and saved again; a delete only sets isActive to
            // false and keeps the row.
            selectedInfusion.apply {
                this.infusionDate = selectedDate
                // The offset is computed for the instant of selectedDate.
                this.infusionDateOffsetMinutes =
                    DateUtils.timezoneOffsetMinutes(
                        DateUtils.toInstantOrNow(
                            selectedDate
                        )
                    )
                this.isSynced = false
                this.isActive = !isDeleted
            }.also { medicationRepository.saveInfusion(it) }
            // deleted is set before the success route is posted, so getSuccessScreenType already
            // reflects a delete when observers react to the route.
            setDeleted(isDeleted)
            initiateSync()
            titleLiveData.postValue(InfusionEnums.UpdateInfusionSuccessRoute.route)
        }
    }

    /**
     * Built fresh on each call, spanning the configured start date to the current time in UTC
     * millis, unlike todayMillis, which is fixed at construction.
     */
    fun getDatePickerConstraints() =
        DateUtils.createDateValidator(
            DateUtils.parseEpochMillis(configurator.getDatePattern(), BASIC_DATE_PATTERN),
            DateUtils.toUtcMillis(LocalDateTime.now())
        )

    fun getSuccessScreenType() = if (deleted) SuccessScreenType.DELETE else SuccessScreenType.UPDATE

    fun loadInfusion(id: Long) {
        viewModelScope.launch(dispatcher) {
            // The id must exist in the repository, since the non-null assertion throws otherwise.
            selectedInfusion = medicationRepository.getInfusionById(id)!!
            // With no stored date, selectedDate keeps its previous value and no text or validity
            // is posted.
            selectedInfusion.infusionDate?.let {
                selectedDateText.set(DateUtils.formatMillisAs(it, formatTime(it)))
                selectedDate = it
                validateDoseLoggedDate(selectedDate)
            }
        }
    }

    fun getTitleLiveData() = titleLiveData

    fun getSuccessText() = successText

    /**
     * Call after saveInfusion or setDeleted, because the success type comes from the deleted flag
     * at the time of this call.
     */
    fun loadSuccessText() {
        successText = configurator.getSuccessMessage(getSuccessScreenType().type)
    }

    fun getDateUpdatedEvent() = dateUpdatedEvent

    fun getNavigateEvent() = navigateEvent

    fun getDeleteEvent() = deleteEvent

    fun getSelectedDateText() = selectedDateText

    fun getWarningVisible() = warningVisible

    fun getMessageText3() = messageText3

    fun getContentVisible() = contentVisible

    fun getCancelEvent() = cancelEvent

    fun getCloseEvent() = closeEvent

    fun getTitleText() = titleText

    fun getDateLabel() = dateLabel

    fun getPrimaryButtonText() = primaryButtonText

    fun getSecondaryButtonText() = secondaryButtonText

    fun getDoseLoggedValid() = doseLoggedValid

    fun getScreenType(): ScreenType =
        when {
            // Only the InfusionStatus state tells warning from no warning, using the last value of
            // warningVisible; any other loadState reports the success screen.
            loadState == InfusionEnums.InfusionStatus ->
                if (warningVisible.value == true) ScreenType.REVIEW_INFUSION_TIMESTAMP_WARN else ScreenType.REVIEW_INFUSION_TIMESTAMP

            else -> ScreenType.REVIEW_INFUSION_SUCCESS_TIMESTAMP
        }

    fun setDeleted(isDeleted: Boolean) {
        this.deleted = isDeleted
    }

    companion object {
        private const val BASIC_DATE_PATTERN = "yyyy-MM-dd"
    }
}
