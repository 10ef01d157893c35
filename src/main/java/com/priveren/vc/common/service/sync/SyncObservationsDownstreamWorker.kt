/*
 * Runs as a WorkManager job that calls syncLC3ToLocal on the Lc3SyncRepository and then reports
 * success. Each corrupted item that the repository reports back is logged as a constructed event.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priveren.vc.common.base.BaseUtilityProvider
import app.lc3sync.Lc3SyncRepository
import logging.Logger2

class SyncObservationsDownstreamWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val observationRepo: Lc3SyncRepository,
    private val baseUtilityProvider: BaseUtilityProvider,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncObservationsDownstreamWorker inside doWork")
        syncObservation()
        return Result.success()
    }

    private suspend fun syncObservation() {
        Logger2.log("SyncObservationsDownstreamWorker inside syncObservation method")
        // The repository calls back with a type and a date for each corrupted item. String.format
        // builds the event name from them, so type A and date B give "Corrupt_A_B", which is then
        // passed to logConstructedEvent.
        observationRepo.syncLC3ToLocal(
            false,
            trackCorruptedData = { corruptedType, corruptedDate ->
                baseUtilityProvider.logConstructedEvent(String.format("Corrupt_%s_%s", corruptedType, corruptedDate))
            }
        )
    }
}
