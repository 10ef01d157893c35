/*
 * Backs the topical logging reminder screen with texts copied once from the configurator and a
 * notification toggle stored in app settings. initialize reads the app-wide and topical flags into
 * formState and derives the toggle from them; updateTopicalNotificationStatus saves the toggle
 * back. Both run as coroutines on the base class dispatcher, so results arrive later.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import kotlinx.coroutines.launch
import notification.CnaNotification

class TopicalLoggingReminderVM(
    topicalLoggingReminderConfigurator: TopicalLoggingReminderConfigurator,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {
    private val navBackIcon: Drawable = topicalLoggingReminderConfigurator.navBackIcon
    val title: String
    val subtitle: String
    val exampleTitle: String
    val exampleBody: String
    val pushNotificationTitle: String
    val pushNotificationBody: String
    val notificationEnabled = SingleLiveEvent<Boolean>()
    val closeEvent = SingleLiveEvent<Void>()
    val openSettingsEvent = SingleLiveEvent<Void>()
    /**
     * Holds the last flags read from or sent to app settings, and the toggle is computed from it.
     */
    val formState = CnaNotification()

    init {
        title = topicalLoggingReminderConfigurator.title
        subtitle = topicalLoggingReminderConfigurator.subtitle
        exampleTitle = topicalLoggingReminderConfigurator.exampleTitle
        exampleBody = topicalLoggingReminderConfigurator.exampleBody
        pushNotificationTitle = topicalLoggingReminderConfigurator.pushNotificationTitle
        pushNotificationBody = topicalLoggingReminderConfigurator.pushNotificationBody
    }

    fun fetchNotificationStatus() {
        viewModelScope.launch(dispatcher) {
            // A null result skips both the event and the formState update, so the previous flag is
            // kept.
            appSettingsRepository.isAppNotificationEnabled()?.let {
                notificationEnabled.postValue(it)
                formState.isAppNotificationEnabled = it
            }
            appSettingsRepository.isTopicalNotificationEnabled()?.let {
                formState.isTopicalNotificationEnabled = it
            }
            // The toggle is only on when both app-wide and topical notifications are enabled
            toggleState.value = (formState.isTopicalNotificationEnabled && formState.isAppNotificationEnabled)
        }
    }

    fun updateTopicalNotificationStatus() {
        // Set before launching so loading shows while the write runs, and cleared after
        // updateAppSettingsFromMap returns.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // The toggle's current value is what gets saved, and only the topical key is written;
            // the app-wide flag is never changed here.
            formState.isTopicalNotificationEnabled = toggleState.value
            val appSettingsMap: HashMap<AppSettingsKey, Any> = hashMapOf(
                AppSettingsKey.IS_TOPICAL_NOTIFICATION_ENABLED to formState.isTopicalNotificationEnabled
            )
            appSettingsRepository.updateAppSettingsFromMap(appSettingsMap)
            loading.set(false)
        }
    }

    // The names the reminder screen and its activity read.
    val toolbarTitle: String get() = title
    /**
     * These map by role, not by name: titleText shows the configured subtitle, and the card and
     * button show the push notification title and body.
     */
    val titleText: String get() = subtitle
    val notificationCardText: String get() = pushNotificationTitle
    val buttonText: String get() = pushNotificationBody
    val isPushNotificationEnabled: SingleLiveEvent<Boolean> get() = notificationEnabled
    val consentRequired get() = toggleState
    val backPressEvent: SingleLiveEvent<Void> get() = closeEvent
    val isLoading get() = loading

    /**
     * Call this before relying on consentRequired, which only reflects stored settings once the
     * fetch has finished.
     */
    fun initialize() = fetchNotificationStatus()
}
