/*
 * Fills the fields a success screen observes after a dose is logged, edited or removed: card
 * visibility, a manual-dose flag, two subtitles, a date label and a formatted date and time. Each
 * show or on method overwrites the same fields, so the one called last decides what observers see.
 * Texts come from SuccessConfigurator and UpdateDoseConfigurator. onScheduleDoseSuccess also asks
 * medicationRepository whether the day's doses are complete, and uses the answer to pick the
 * manual-dose subtitle. resolveSuccessType turns a bundle string into successType, and two
 * preference keys hold the warning-card flag and the saved flag.
 */
package com.priveren.vc.samd.ui.logdose.success

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.CAISuccessType.CAI_CONFIRM_SUCCESS
import com.priveren.vc.common.enums.CAISuccessType.CAI_REMOVE_SUCCESS
import com.priveren.vc.common.enums.CAISuccessType.DELETE_LOGGED_MEDICATION
import com.priveren.vc.common.enums.CAISuccessType.EDIT_SUCCESS
import com.priveren.vc.common.enums.CAISuccessType.MANUAL_DOSE_SUCCESS
import com.priveren.vc.common.enums.CAISuccessType.REMOVE_ALL_ENTRIES_SUCCESS
import com.priveren.vc.common.enums.CAISuccessType.REMOVE_DUPLICATE_ENTRY_SUCCESS
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.LogType.LOG_CAI_TYPE
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseConfigurator
import editlog.EditLogSuccessData
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import logging.Logger

class CAISuccessVM(
    private val configurator: SuccessConfigurator,
    private val updateDoseConfigurator: UpdateDoseConfigurator,
) : BaseViewModel() {

    /**
     * Filled once at construction with the edit success data, so later changes in
     * updateDoseConfigurator are not seen here; showDoseSuccessState and showScheduledDoseSuccess
     * read its value for their entry texts and get null texts if that data was null.
     */
    private val doseInfo: SingleLiveEvent<EditLogSuccessData> =
        SingleLiveEvent<EditLogSuccessData>().also {
            it.value = updateDoseConfigurator.getEditSuccessData()
        }

    val subtitleSecond = SingleLiveEvent<String>()

    val dateLabel = SingleLiveEvent<String>()
    val showCard = SingleLiveEvent<Boolean>()
    val subtitleFirst: SingleLiveEvent<String> = SingleLiveEvent()

    val dateAndTime = SingleLiveEvent<String>()
    val isManualDose = SingleLiveEvent<Boolean>()
    val notificationPayload = SingleLiveEvent<NotificationPayload?>()
    val successType = SingleLiveEvent<CAISuccessType>()

    private fun formatSelectedDate(selectedDate: Long): String {
        return configurator.formatDate(selectedDate)
    }

    // Returns null when nothing has been logged for the given day.
    suspend fun areAllDosesLoggedForTheDay(loggedForDate: Long): Boolean? {
        val logDosageListForSelectedDate = medicationRepository.getDosagesForDay(loggedForDate)
        val (hasScheduledDoses, maxPossibleDoses) = medicationRepository.checkDoseForDate(loggedForDate)
        // True only when the day has scheduled doses and at least maxPossibleDoses entries are
        // logged: with a maximum of 3, three entries give true and two give false, and with no
        // scheduled doses any non-empty list gives false.
        return if (!logDosageListForSelectedDate.isNullOrEmpty()) {
            !(!hasScheduledDoses || logDosageListForSelectedDate.size < maxPossibleDoses)
        } else {
            null
        }
    }

    /**
     * Uses updateDoseConfigurator's formatter, while formatSelectedDate uses SuccessConfigurator's
     * day-name format; the two are separate formatters.
     */
    fun formatDateLong(dateLong: Long) = updateDoseConfigurator.formatDate(dateLong)

    /**
     * Runs the lookup in viewModelScope on dispatcher and posts the result, which may be null, to
     * notificationPayload rather than returning it.
     */
    fun getNotificationPayload() {
        viewModelScope.launch(dispatcher) {
            notificationPayload.postValue(getNotificationPayload(null, NotificationType.DOSAGE))
        }
    }

    fun hasScheduledDose(): Boolean = updateDoseConfigurator.isEditAllowed()

    /**
     * Sets isManualDose to true here; the first subtitle comes from the edit success data, and the
     * second subtitle and the label come from the delete-success texts.
     */
    fun showDoseSuccessState() {
        isManualDose.postValue(true)
        showCard.postValue(true)
        subtitleFirst.postValue(doseInfo.value?.successfulEntryBtnText)
        subtitleSecond.postValue(configurator.getEntryDeletedText())
        dateLabel.postValue(configurator.getDeleteSuccessMessage())
    }

    fun showScheduledDoseSuccess(selectedDateTime: Long?) {
        isManualDose.postValue(false)
        showCard.postValue(true)
        subtitleFirst.postValue(doseInfo.value?.successfulEntryBtnText)
        subtitleSecond.postValue(doseInfo.value?.successfulEntryTitle)
        // The label is null when selectedDateTime is null or formatting returns null; otherwise
        // the formatted date and time is put into the update-dose success message through
        // replaceDate.
        dateLabel.postValue(
            selectedDateTime?.let {
                DateUtils.formatDateTime(it, formatDateLong(it))?.let { formattedDateTime ->
                    updateDoseConfigurator.getSuccessMessage().replaceDate(formattedDateTime)
                }
            }
        )
    }

    fun showDeleteSuccess() {
        showCard.postValue(true)
        isManualDose.postValue(false)
        subtitleFirst.postValue(configurator.getRemoveAllDuplicateButtonTitle())
        subtitleSecond.postValue(configurator.getRemoveAllDuplicateTitle())
        dateLabel.postValue(configurator.getRemoveAllDuplicateSubtitle())
    }

    fun showDuplicateRemovedSuccess() {
        showCard.postValue(true)
        isManualDose.postValue(false)
        subtitleFirst.postValue(configurator.getDuplicateRemovedButtonTitle())
        subtitleSecond.postValue(configurator.getDuplicateRemovedTitle())
        dateLabel.postValue(configurator.getDuplicateRemovedSubtitle())
    }

    /**
     * Clears pref_key_cai_success_saved before posting. Manual doses get a subtitle chosen by
     * whether the day's doses are complete. Every other type gets the two doseSuccess subtitles
     * joined without a separator and returns early.
     */
    fun onScheduleDoseSuccess(successType: CAISuccessType, logDateTime: Long?) {
        viewModelScope.launch(dispatcher) {
            preferenceManager.put("pref_key_cai_success_saved", false)
            showCard.postValue(true)
            isManualDose.postValue(successType == MANUAL_DOSE_SUCCESS)
            subtitleFirst.postValue(configurator.getButtonTitle(successType))
            subtitleSecond.postValue(configurator.getTitle(successType))

            if (successType != MANUAL_DOSE_SUCCESS) {
                dateLabel.postValue("${configurator.getSubtitleFirst()}" + configurator.getSubtitleSecond())
                return@launch
            }

            // The check runs only for a non-null logDateTime. A null result, meaning nothing is
            // logged, is treated like true, so dosing info is appended only when the check returns
            // false, for example with two of three doses logged.
            val areAllDosesLoggedForTheDay = logDateTime?.let { areAllDosesLoggedForTheDay(it) }
            if (logDateTime == null) {
                dateLabel.postValue(configurator.getSubtitle(true))
            } else {
                dateLabel.postValue(configurator.getSubtitle(areAllDosesLoggedForTheDay ?: true))
            }
        }
    }

    /**
     * Compares the bundle string with each type's successType string; null or an unmatched value
     * falls back to CAI_CONFIRM_SUCCESS. It assigns value directly instead of posting, so the new
     * type is set before this method returns.
     */
    fun resolveSuccessType(bundleValue: String?) {
        when (bundleValue) {
            DELETE_LOGGED_MEDICATION.successType -> successType.value = DELETE_LOGGED_MEDICATION
            EDIT_SUCCESS.successType -> successType.value = EDIT_SUCCESS
            REMOVE_DUPLICATE_ENTRY_SUCCESS.successType -> successType.value = REMOVE_DUPLICATE_ENTRY_SUCCESS
            REMOVE_ALL_ENTRIES_SUCCESS.successType -> successType.value = REMOVE_ALL_ENTRIES_SUCCESS
            MANUAL_DOSE_SUCCESS.successType -> successType.value = MANUAL_DOSE_SUCCESS
            CAI_REMOVE_SUCCESS.successType -> successType.value = CAI_REMOVE_SUCCESS
            else -> successType.value = CAI_CONFIRM_SUCCESS
        }
    }

    /**
     * dismissWarningCard and shouldShowWarningCard share this key, so after a dismissal
     * shouldShowWarningCard reads false.
     */
    fun dismissWarningCard() = preferenceManager.put("pref_key_show_warning_card", false)

    fun shouldShowWarningCard(): Boolean = preferenceManager.getBoolean("pref_key_show_warning_card")

    fun updateDateAndTimeOnUI(selectedServiceDateTime: Long?, currentLogType: LogType) {
        // Does nothing when selectedServiceDateTime is null. For CAI logs the time shown is the
        // injection time on liveDataBus, or now if that is unset, paired with the day formatted
        // from logDateTime; other log types use logDateTime for both.
        selectedServiceDateTime?.let { logDateTime ->
            viewModelScope.launch(dispatcher) {
                Logger.d("CAI-LOG: updateDateAndTimeOnUI: Event value: ${caiEvent.value}")
                if (currentLogType == LOG_CAI_TYPE) {
                    val dateTimeToShow = (liveDataBus.injectionTime.value as Long?) ?: DateUtils.nowMillis()
                    dateAndTime.postValue(DateUtils.formatDateTime(dateTimeToShow, formatSelectedDate(logDateTime)))
                } else {
                    dateAndTime.postValue(DateUtils.formatDateTime(logDateTime, formatSelectedDate(logDateTime)))
                }
            }
        }
    }
}
