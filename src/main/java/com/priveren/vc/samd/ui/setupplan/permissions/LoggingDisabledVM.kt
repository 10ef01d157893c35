/*
 * Backs the logging-disabled screen: the text getters forward to the configurator on every read,
 * while the stored medication plan stage reaches the screen through an event. Callers must call
 * loadMedStagePlan and observe medStage. The stage is fetched from app settings in a coroutine on
 * the inherited dispatcher and posted when ready.
 */
package com.priveren.vc.samd.ui.setupplan.permissions

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import kotlinx.coroutines.launch

class LoggingDisabledVM(
    private val configurator: LoggingDisabledConfigurator,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {
    val continueButtonText get() = configurator.getContinueButtonText()
    val goToSettingsButtonText get() = configurator.getGoToSettingsButtonText()
    val loggingDisabledBody get() = configurator.getLoggingDisabledBody()
    var medStage = SingleLiveEvent<MedPlanStage>()
        private set
    val title get() = configurator.getTitle()
    val loggingNotAllowedBody get() = configurator.getLoggingNotAllowedBody()

    fun loadMedStagePlan() {
        viewModelScope.launch(dispatcher) {
            medStage.postValue(appSettingsRepository.getMedPlanStage())
        }
    }

    fun getTurnOnButtonText() = configurator.getTurnOnButtonText()
}
