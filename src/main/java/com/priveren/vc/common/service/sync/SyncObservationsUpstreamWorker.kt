/*
 * Runs as a WorkManager job that calls syncLocalToLC3 on the Lc3SyncRepository. It reports success
 * once that suspending call returns, so WorkManager does not retry the run.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.lc3sync.Lc3SyncRepository
import logging.Logger2

class SyncObservationsUpstreamWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val observationRepository: Lc3SyncRepository
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncObservationsUpstreamWorker inside doWork")
        syncObservations()
        return Result.success()
    }

    /**
     * If syncLocalToLC3 throws, the exception skips the success result and propagates out of
     * doWork.
     */
    private suspend fun syncObservations() {
        Logger2.log("SyncObservationsUpstreamWorker inside syncObservations method")
        observationRepository.syncLocalToLC3()
    }
}
