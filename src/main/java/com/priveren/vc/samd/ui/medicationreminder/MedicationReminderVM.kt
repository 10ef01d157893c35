/*
 * Backs the medication reminder screen by copying the configured texts from
 * MedicationReminderConfigurator, turning the icon name into a drawable and linking the screen to
 * stored app settings. Loading the notification flags and saving the toggle both run in coroutines
 * on the injected dispatcher and report back through LiveData. The stored reminder time is
 * observed and reformatted for display.
 */
package com.priveren.vc.samd.ui.medicationreminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notification.CnaNotification

class MedicationReminderVM(
    private val configurator: MedicationReminderConfigurator,
    private val imageAssetManager: ImageAssetManager,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    val title = configurator.title
    val body = configurator.body
    val notSetTitle = configurator.notSetTitle
    val notSetBody = configurator.notSetBody
    val beginButton = configurator.beginButton
    val notificationTitle = configurator.notificationTitle
    val notificationDescription = configurator.notificationDescription
    val navIcon = imageAssetManager.getDrawable(configurator.navBackIcon)
    val exampleTitle = configurator.exampleTitle
    val exampleBody = configurator.exampleBody
    val reminder = configurator.reminder
    val alertOn = configurator.alertOn
    val dosingDay = configurator.dosingDay
    val time = configurator.time

    val reminderTime = SingleLiveEvent<String>()
    val pushNotificationEnabled = SingleLiveEvent<Boolean>()
    val alertEnabled = SingleLiveEvent<Boolean>()
    val loading4 = MutableLiveData<Boolean>()
    val reminderState = CnaNotification()
    val dosingReminderEnabled = SingleLiveEvent<Boolean>()

    init {
        // Both launches below use dispatcher, so they run on ioDispatcher. Their results therefore
        // go out with postValue, which may be called off the main thread.
        dispatcher = ioDispatcher
    }

    // Converts the stored 24-hour reminder time into a 12-hour display form.
    fun getFormattedReminderTime(): LiveData<String?> {
        // A stored "14:05" is parsed as HH:mm and formatted with h:mma as "2:05PM". A null stored
        // time, or a parse that yields null, gives a null item.
        return medicationRepository.observeReminderTime().map { reminderTime ->
            reminderTime?.let { DateUtils.parseLocalTime(it, "HH:mm") }
                ?.format(DateTimeFormatter.ofPattern("h:mma"))
        }
    }

    fun loadPushNotificationStatus() {
        viewModelScope.launch(dispatcher) {
            // dosingReminderEnabled carries the app-wide notification setting, and
            // pushNotificationEnabled carries the medication-specific one.
            dosingReminderEnabled.postValue(appSettingsRepository.isAppNotificationEnabled())
            pushNotificationEnabled.postValue(appSettingsRepository.isMedicationNotificationEnabled())
        }
    }

    fun updatePushNotification() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // What is saved is reminderState's resulting isNotificationEnabled(), not the raw
            // toggle value.
            reminderState.updateNotificationToggle(toggleState.value as Boolean?)
            val map =
                hashMapOf(AppSettingsKey.IS_MEDICATION_NOTIFICATION_ENABLED to reminderState.isNotificationEnabled())
            appSettingsRepository.updateAppSettingsFromMap(map)
            // Cleared only after the settings write returns, so the progress flag covers the whole
            // save.
            loading.set(false)
        }
    }

    val navigationEvent5 = SingleLiveEvent<Void?>()

    /** The progress flag under the name the completed-plan screen reads. */
    val isLoading get() = loading
}
