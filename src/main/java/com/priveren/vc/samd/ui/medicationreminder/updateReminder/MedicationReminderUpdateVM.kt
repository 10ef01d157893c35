/*
 * Backs the reminder-time update screen. loadReminderTime reads the saved reminder time from the
 * medication repository, keeps the raw value in reminderTime and posts a 12-hour form to
 * displayedTime. timeValidator compares user input with that display form to set canSave.
 * updateReminderTime sends reminderTime to the repository and then, unless it fails with
 * PrimaryDeviceError, cancels the dosage notification and posts a new dosage payload to
 * notificationResult.
 */
package com.priveren.vc.samd.ui.medicationreminder.updateReminder

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.formatTime
import com.priveren.vc.common.extensions.parseLocalTime
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.networking.utils.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class MedicationReminderUpdateVM(
    private val configurator: MedicationReminderUpdateConfigurator,
    private val ioDispatcher: CoroutineDispatcher
) :
    BaseViewModel() {

    val canSave = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val timeLabel = configurator.getTimeLabel()
    val timePlaceholder = configurator.getTimePlaceholder()
    private var displayedTime = SingleLiveEvent<String>()
    private var reminderTime = SingleLiveEvent<String>()
    val notificationResult = SingleLiveEvent<NotificationPayload?>()

    /**
     * Compares against the formatted display value, so with "8:30 AM" shown, input "8:30 AM" or ""
     * disables saving and "9:00 AM" enables it.
     */
    val timeValidator: (String) -> Boolean =
        { time ->
            if (time.isNotEmpty() && time != displayedTime.value) {
                canSave.postValue(true)
                true
            } else {
                canSave.postValue(false)
                false
            }
        }

    fun getDisplayedTime() = displayedTime

    fun getReminderTime() = reminderTime

    fun logDosageEvent() {
        baseUtilityProvider.cancelNotification(EventLogged.DOSAGE.value)
    }

    fun scheduleNotification() {
        viewModelScope.launch(dispatcher) {
            logDosageEvent()
            notificationResult.postValue(
                getNotificationPayload(
                    reminderTime = null,
                    notificationType = NotificationType.DOSAGE
                )
            )
        }
    }

    /**
     * Converts "HH:mm" to "h:mm a", so "19:05" becomes "7:05 PM"; a null time posts nothing and
     * keeps the previous display.
     */
    fun updateDisplayedTime(time: String?) {
        val localTime = time?.parseLocalTime("HH:mm")
        val formattedTime = localTime?.let { formatTime(it.hour, it.minute, "h:mm a") }
        time?.let { this.displayedTime.postValue(formattedTime) }
    }

    fun loadReminderTime() {
        viewModelScope.launch(ioDispatcher) {
            // A missing profile yields null, which is still posted to reminderTime.
            val saveTime = medicationRepository.getDosageProfile()?.reminderTime
            updateDisplayedTime(saveTime)
            getReminderTime().postValue(saveTime)
        }
    }

    fun updateReminderTime() {
        viewModelScope.launch(ioDispatcher) {
            val result = medicationRepository.updateReminderTime(getReminderTime().value)
            // Only PrimaryDeviceError stops here; any other failure still reschedules the
            // notification.
            if (result.isLeft) {
                if (result.left() is Failure.PrimaryDeviceError){
                    return@launch
                }
            }
            scheduleNotification()
        }
    }
}
