/*
 * Backs the timezone screen with data copied from TimezoneConfigurator when the view model is
 * created. The dose check and the timezone update run as coroutines in viewModelScope. Their
 * results come back through the SingleLiveEvent fields or handleFailure.
 */
package com.priveren.vc.samd.ui.timezone

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import java.time.ZoneId
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.events2.Icon

class TimezoneVM(
    private val timezoneConfigurator: TimezoneConfigurator,
    val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {
    /**
     * Parsed once here, so getTimezoneLogo returns this same Icon without searching the
     * configuration again.
     */
    private val timezoneLogo: Icon? = timezoneConfigurator.getLogo()
    private val title: String = timezoneConfigurator.getTitle()
    val timezoneTitleLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val okButtonText: String = timezoneConfigurator.getOkButtonText()
    val unconfirmedDosesLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Returns the last posted value, so it is null until a result has arrived, for example before
     * getUnconfirmedDoses has finished.
     */
    fun hasUnconfirmedDoses(): Boolean? = unconfirmedDosesLiveData.value

    fun loadDescription() {
        timezoneTitleLiveData.postValue(timezoneConfigurator.getDescription())
    }

    fun getTimezoneLogo() = timezoneLogo
    fun getTitle() = title

    fun getUnconfirmedDoses() {
        viewModelScope.launch(dispatcher) {
            medicationRepository.getAllDosages()?.let {
                // Three dosages post true and an empty list posts false; only a null list reaches
                // the run block, which also posts false.
                unconfirmedDosesLiveData.postValue(it.size > 0)
            } ?: kotlin.run { unconfirmedDosesLiveData.postValue(false) }
        }
    }

    fun hideTimezoneScreen() {
        preferenceManager.putValue("pref_key_is_timezone_screen_visible", false)
    }

    fun setTimezone() {
        viewModelScope.launch(dispatcher) {
            // The flag is written before the settings update, so it stays true even if the update
            // fails; hideTimezoneScreen writes the same key with false.
            preferenceManager.putValue("pref_key_is_timezone_screen_visible", true)
            // Sends the device's zone id, such as "Europe/Berlin"; a result that is not right is
            // cast to a Failure from its left side and passed to handleFailure.
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(AppSettingsKey.USER_TIME_ZONE to ZoneId.systemDefault().id)
            ).also { result ->
                if (result.isRight.not()) handleFailure(result.left() as Failure)
            }
        }
    }
}
