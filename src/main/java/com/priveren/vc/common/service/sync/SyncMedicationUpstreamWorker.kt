/*
 * Runs as a WorkManager job that calls syncMedicationInfoLocalToLC3 on the dosage repository and
 * reports success once that suspending call returns.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2
import app.medication.DosageRepository

class SyncMedicationUpstreamWorker(
    appContext: Context, workerParams: WorkerParameters,
    private val medicationRepository: DosageRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncMedicationUpstreamWorker inside doWork")
        syncMedication()
        return Result.success()
    }

    /**
     * This runs inside the worker's coroutine, so doWork waits here. Any exception escapes doWork
     * before Result.success is reached.
     */
    private suspend fun syncMedication() {
        Logger2.log("SyncMedicationUpstreamWorker inside syncMedication method")
        medicationRepository.syncMedicationInfoLocalToLC3()
    }
}
