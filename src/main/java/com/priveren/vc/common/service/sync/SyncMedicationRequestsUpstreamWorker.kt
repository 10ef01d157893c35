/*
 * Runs as a WorkManager job that calls resetMedicationRequestState on the medication request
 * repository on every run. It reports success only after that suspending call has finished.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2
import app.medication.MedicationRequestRepository

class SyncMedicationRequestsUpstreamWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val medicationRequestRepo: MedicationRequestRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncMedicationRequestsUpstreamWorker inside doWork")
        syncMedicationRequests()
        return Result.success()
    }

    /**
     * If resetMedicationRequestState throws, the exception skips the success result and propagates
     * out of doWork.
     */
    private suspend fun syncMedicationRequests() {
        Logger2.log("SyncMedicationRequestsUpstreamWorker inside syncMedicationRequests method")
        medicationRequestRepo.resetMedicationRequestState()
    }
}
