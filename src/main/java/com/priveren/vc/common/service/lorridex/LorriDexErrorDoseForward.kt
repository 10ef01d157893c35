/*
 * Suspend block that hands its one non-null error dose to the service's medication repository for
 * insertion, with no scan-result update and no logging.
 */
package com.priveren.vc.common.service.lorridex

import com.priveren.vc.common.db.entity.ErrorDosesReceived
import kotlinx.coroutines.CoroutineScope

/**
 * Hands an observed error dose to the medication repository.
 */
internal class LorriDexErrorDoseForward(
    private val service: LorriDexForegroundService,
    private val errorDose: ErrorDosesReceived
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.medicationRepository.insertErrorDose(errorDose)
    }
}
