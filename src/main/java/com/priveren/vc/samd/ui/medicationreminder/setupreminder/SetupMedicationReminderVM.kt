package com.priveren.vc.samd.ui.medicationreminder.setupreminder

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class SetupMedicationReminderVM(
    private val configurator: SetupMedicationReminderConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        dispatcher = ioDispatcher
    }

    private var selectedTime: String? = null
    val reminderSaved = SingleLiveEvent<Boolean>()
    /**
     * Starts as false so observers see a defined loading state before any save runs.
     */
    val loading5 = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val title = configurator.getTitle()
    val body = configurator.getBody()
    val buttonText = configurator.getButtonText()
    val notificationResult = SingleLiveEvent<NotificationPayload?>()

    fun getSelectedTime() = selectedTime

    /**
     * Saves the selected reminder time and applies the current app notification setting
     * to medication notifications.
     */
    fun setupReminderTime() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val result = medicationRepository.updateReminderTime(selectedTime)
            // Only a PrimaryDeviceError stops here, hiding the progress indicator; any other failed
            // update still goes on to copy the setting, schedule the notification and report the
            // reminder as saved.
            if (result.isLeft) {
                if (result.left() is Failure.PrimaryDeviceError){
                    loading.set(false)
                    return@launch
                }

            }
            // If the app notification setting is null the reminder is reported as saved and the
            // settings copy and notification scheduling are skipped.
            val previousMedicationNotificationSetting = appSettingsRepository.isAppNotificationEnabled() ?: run {
                reminderSaved.postValue(true)
                loading.set(false)
                return@launch
            }
            // The medication notification flag is set to match the current app-wide notification
            // setting.
            val appSettingsMap = hashMapOf(AppSettingsKey.IS_MEDICATION_NOTIFICATION_ENABLED to previousMedicationNotificationSetting)
            appSettingsRepository.updateAppSettingsFromMap(appSettingsMap)
            // This starts its own coroutine, so the payload may be posted after reminderSaved.
            scheduleNotification()
            reminderSaved.postValue(true)
            loading.set(false)
        }
    }

    fun scheduleNotification() {
        viewModelScope.launch(dispatcher) {
            notificationResult.postValue(getNotificationPayload(
                reminderTime = null,
                notificationType = NotificationType.DOSAGE)
            )
        }
    }

    fun setSelectedTime(selectedTime: String?) {
        this.selectedTime = selectedTime
    }

}
