/*
 * Suspend block that saves a present error dose through the service's medication repository, then
 * reports a decryption error state for that dose's injector serial number to the scan repository.
 */
package com.priveren.vc.common.service.lorridex

import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.enums.LorriDexState
import app.injector.events.LorriDexEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the error dose, if any, and reports a decryption error for its injector.
 */
internal class LorriDexDecryptionErrorReport(
    private val errorDose: ErrorDosesReceived?,
    private val service: LorriDexForegroundService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With a null dose, nothing is stored or reported.
        errorDose?.let {
            service.medicationRepository.insertErrorDose(it)
            service.lorriDexRepo.onScanResult(
                LorriDexEvent(
                    serialNumber = it.injectorSerialNumber,
                    lorriDexState = LorriDexState.DECRYPTION_ERROR
                )
            )
        }
    }
}
