/*
 * Runs as a WorkManager job that calls refreshDosages on the dosage repository and reports success
 * once that suspending call returns.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2
import app.medication.DosageRepository

class SyncMedicationDownstreamWorker(
    appContext: Context, workerParams: WorkerParameters,
    private val medicationRepository: DosageRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncMedicationDownstreamWorker inside doWork")
        syncMedication()
        return Result.success()
    }

    /**
     * This call suspends the worker's coroutine, so doWork returns only after refreshDosages
     * completes. An exception thrown here propagates out of doWork, and Result.success is never
     * reached.
     */
    private suspend fun syncMedication() {
        Logger2.log("SyncMedicationDownstreamWorker inside syncMedication method")
        medicationRepository.refreshDosages()
    }
}
