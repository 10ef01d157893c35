/*
 * Persists the notification answer as two app settings in one repository call, run on the view
 * model's dispatcher. The shared loading flag is held for the duration of that call. Once the
 * settings are written, the answer is posted on the one-shot choiceSaved event, which the fragment
 * uses to advance the registration.
 */
package com.priveren.vc.ui.onboarding.notificationoptin

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import kotlinx.coroutines.launch

/**
 * The notification opt-in step of the registration: stores the user's answer to the notification
 * permission and marks the notification onboarding as done.
 */
class NotificationOptInVM(
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {

    /** Fires once the answer is stored; the registration then moves on. */
    val choiceSaved = SingleLiveEvent<Boolean>()

    fun saveNotificationChoice(isEnabled: Boolean) {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // Both keys go in one map, so onboarding is marked complete together with the answer,
            // whether the answer is true or false.
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(
                    AppSettingsKey.IS_APP_NOTIFICATION_ENABLED to isEnabled,
                    AppSettingsKey.IS_NOTIFICATION_ONBOARDING_COMPLETE to true
                )
            )
            loading.set(false)
            // postValue rather than setValue, because this runs on the dispatcher and not
            // necessarily on the main thread.
            choiceSaved.postValue(isEnabled)
        }
    }
}
