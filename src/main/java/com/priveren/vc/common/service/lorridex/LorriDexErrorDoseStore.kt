/*
 * Suspend block that builds an error-dose record from connected state data and an optional
 * message, logs and stores it, then has the service refresh the scan result from the same data.
 */
package com.priveren.vc.common.service.lorridex

import com.priveren.ddcs.lillyautoinjector.comm.UserMessage
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import kotlinx.coroutines.CoroutineScope
import app.layouts.UserMessage2
import logging.Logger2

/**
 * Stores an error dose built from the connected state data, then updates the scan result.
 */
internal class LorriDexErrorDoseStore(
    private val data: ConnectedStateData,
    private val message: UserMessage?,
    private val service: LorriDexForegroundService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null message still yields a UserMessage2 with a null title and body.
        val errorDosesReceived =
            ErrorDosesReceived(
                injectorSerialNumber = data.uniqueElectronicIdentifier.toString(),
                userMessage = UserMessage2(title = message?.title, body = message?.body)
            )
        Logger2.log("CAI-LOG: Error Dose pushed to Local DB: $errorDosesReceived")
        service.medicationRepository.insertErrorDose(errorDosesReceived)
        // Called after the insert, so the dose is stored before the scan update.
        service.updateOnScanResult(data)
    }
}
