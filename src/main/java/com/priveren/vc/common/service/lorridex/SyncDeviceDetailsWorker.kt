/*
 * Background worker that fetches device details from the repository and logs the response.
 */
package com.priveren.vc.common.service.lorridex

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger2
import app.repository.LorriDexRepository

class SyncDeviceDetailsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val lorriDexRepo: LorriDexRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Returns success once the fetch and log finish; the response itself does not affect the
     * result.
     */
    override suspend fun doWork(): Result {
        syncDeviceDetails()
        return Result.success()
    }

    private suspend fun syncDeviceDetails() {
        val response = lorriDexRepo.getCAIDeviceDetails()
        Logger2.log("CAI-LOG: syncDeviceDetails: $response")
    }
}
