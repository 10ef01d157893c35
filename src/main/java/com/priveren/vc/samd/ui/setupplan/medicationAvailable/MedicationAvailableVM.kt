/*
 * Backs the medication confirmation screen. Title and description come from the configurator at
 * construction, and medicationAvailable starts false. loadMedicationAvailability finds which plan
 * setup APIs the active program ties to the medication confirmation action. Only if app settings
 * is among them does it read the stored medReceived flag and post it to both
 * medicationReceivedEvent and medicationReceivedState.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.digh.ltshared.constant.PlanSetupActions
import com.priveren.digh.ltshared.constant.PlanSetupApis
import com.priveren.digh.ltshared.medical.ActionsToApiMap
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import program.ProgramRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MedicationAvailableVM(
    private val configurator: MedicationAvailableConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val programRepository: ProgramRepository
) : BaseViewModel() {
    val title = SingleLiveEvent<String?>()
    val description = SingleLiveEvent<String?>()
    val medicationAvailable = SingleLiveEvent<Boolean?>()
    val medicationReceivedState = SingleLiveEvent<Boolean?>()
    val medicationReceivedEvent = SingleLiveEvent<Boolean?>()

    init {
        title.setValue(configurator.getMedicationConfirmationText()?.title)
        description.setValue(configurator.getMedicationConfirmationText()?.description)
        medicationAvailable.setValue(false)
    }


    /**
     * Returns null when there is no active program id; otherwise it returns the list
     * ActionsToApiMap gives for that program and action.
     */
    suspend fun fetchPlanSetupApis(action: PlanSetupActions): List<PlanSetupApis>? {
        return programRepository
            .getActiveProgramId()
            ?.let { ActionsToApiMap.getList(it, action) }
    }

    fun loadMedicationAvailability(): Job {
        return viewModelScope.launch(dispatcher) {
            // Comparing with true treats a null list and a list lacking APP_SETTINGS alike:
            // nothing is posted.
            if (fetchPlanSetupApis(PlanSetupActions.ON_MEDICATION_CONFIRMATION)?.contains(PlanSetupApis.APP_SETTINGS) == true) {
                // Null settings or a null medReceived also post nothing, so both fields keep their
                // earlier values.
                appSettingsRepository.getAppSettings()?.medReceived?.let {
                    medicationReceivedEvent.postValue(it)
                    medicationReceivedState.postValue(it)
                }
            }
        }
    }
}
