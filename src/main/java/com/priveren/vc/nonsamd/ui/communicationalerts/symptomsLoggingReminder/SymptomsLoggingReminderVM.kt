/*
 * Backs the symptoms logging reminder screen: its texts come from SymptomsLoggingConfigurator and
 * the back icon drawable is resolved once at construction. getNotificationStatus reads the app and
 * symptom notification settings on the dispatcher, posts them to the events, copies them into
 * notificationState and sets toggleState. updatePushNotification flips the symptom flag held in
 * notificationState and stores it, so it relies on getNotificationStatus having run first for that
 * flag to match storage.
 */
package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import notification.CnaNotification

class SymptomsLoggingReminderVM(
    symptomsLoggingConfigurator: SymptomsLoggingConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    imageAssetManager: ImageAssetManager,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    init {
        // Replaces the base dispatcher before any coroutine starts, so both launches below run on
        // the injected one.
        dispatcher = ioDispatcher
    }

    /**
     * Resolved from the configured name, and an empty name is passed to the manager unchanged.
     */
    private val icon: Drawable = imageAssetManager.getDrawable(symptomsLoggingConfigurator.navBackIcon)

    private val title: String = symptomsLoggingConfigurator.title
    private val subtitle: String = symptomsLoggingConfigurator.subtitle
    private val exampleTitle: String = symptomsLoggingConfigurator.exampleTitle
    private val exampleBody: String = symptomsLoggingConfigurator.exampleBody
    private val pushNotificationTitle: String = symptomsLoggingConfigurator.pushNotificationTitle
    private val pushNotificationBody: String = symptomsLoggingConfigurator.pushNotificationBody
    private val pushEnabledData = SingleLiveEvent<Boolean>()

    private val notificationState = CnaNotification()
    private val reminderEnabledData = SingleLiveEvent<Boolean>()
    private val updateResult = SingleLiveEvent<Void?>()

    fun getNotificationStatus() {
        viewModelScope.launch(dispatcher) {
            // A null setting posts nothing and leaves the matching notificationState field
            // unchanged, so the toggle below uses its earlier value.
            appSettingsRepository.isAppNotificationEnabled()?.let {
                reminderEnabledData.postValue(it)
                notificationState.isAppNotificationEnabled = it
            }

            appSettingsRepository.isSymptomNotificationEnabled()?.let {
                pushEnabledData.postValue(it)
                notificationState.isSymptomNotificationEnabled = it
            }
            // The toggle is on only when both app and symptom notifications are enabled
            toggleState.value =
                notificationState.isSymptomNotificationEnabled && notificationState.isAppNotificationEnabled
        }
    }

    fun updatePushNotification() {
        // Set on the calling thread before the coroutine starts and cleared only after the
        // settings write returns.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // For example, a cached false becomes true and true is written under
            // IS_SYMPTOM_NOTIFICATION_ENABLED, while toggleState and pushEnabledData are not
            // updated here.
            notificationState.isSymptomNotificationEnabled =
                !notificationState.isSymptomNotificationEnabled
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(AppSettingsKey.IS_SYMPTOM_NOTIFICATION_ENABLED to notificationState.isSymptomNotificationEnabled)
            )
            loading.set(false)
        }
    }

    fun getIcon() = icon
    fun getTitle() = title
    fun getSubtitle() = subtitle
    fun getExampleTitle() = exampleTitle
    fun getExampleBody() = exampleBody
    fun getPushNotificationTitle() = pushNotificationTitle
    fun getPushNotificationBody() = pushNotificationBody
    fun getReminderEnabledData() = reminderEnabledData
    fun getNotificationState() = notificationState
    fun getUpdateResult() = updateResult
    fun getPushEnabledData() = pushEnabledData
}
