/*
 * Handles a failed device details result as a suspend function of a coroutine scope. It records an
 * error dose under the result's serial number with a null second value, then posts the failure to
 * the view model. Which LiveData receives the failure depends on logDoseScreenOpened: caiEvent
 * gets a plain API failure event, while caiStatus gets a waiting-room error status.
 */
package com.priveren.vc.common.base

import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import app.injector.events.LorriDexEvent
import app.injector.events.CaiParcelable
import app.injector.events.DeviceDetailsResult
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a failed device details request and stores an error dose for its serial number.
 */
internal class BaseViewModelDeviceDetailsFailure(
    private val deviceDetailResponse: DeviceDetailsResult,
    private val viewModel: BaseViewModel,
    private val logDoseScreenOpened: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The failed dose is stored before any event is posted, so the error list already holds
        // it.
        viewModel.medicationRepository.insertErrorDose(ErrorDosesReceived(deviceDetailResponse.serialNumber, null))
        // With the log dose screen open, only the bare failure event is posted, with no stage
        // bundle and no dosage lookup.
        if (logDoseScreenOpened) {
            viewModel.caiEvent.postValue(LorriDexEvent(failure = deviceDetailResponse.failure, lorriDexState = LorriDexState.API_FAILURE_STATE))
        } else {
            val logData = viewModel.buildStageBundle(
                LorriDexEvent(
                    failure = deviceDetailResponse.failure,
                    lorriDexState = LorriDexState.API_FAILURE_STATE
                )
            )
            // A null dosage list counts as no unconfirmed doses, so the flag is false whether the
            // list is null or empty.
            val dosages = viewModel.medicationRepository.getAllDosages()
            viewModel.caiStatus.postValue(
                CaiParcelable(
                    logType = LogType.LOG_CAI_TYPE,
                    stage = CAIStage.WAITING_ROOM_ERROR,
                    bundle = logData,
                    areUnconfirmedDosesPresent = dosages?.isNotEmpty() ?: false,
                    failure = deviceDetailResponse.failure
                )
            )
        }
    }
}
