package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import logging.Logger

/***
 * SyncAppSettingsWorker is a coroutine worker that syncs the saved app settings.
 */

class SyncAppSettingsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appSettingsRepository: AppSettingsRepository
) :
    CoroutineWorker(appContext, workerParams) {
    /***
     * Syncs the app settings only when the repository reports none yet and saved settings exist.
     */
    override suspend fun doWork(): Result {
        Logger.d("SyncAppSettingsWorker inside doWork")

        // A null or true result ends the work without syncing. Either way the worker reports
        // success, so it never triggers the backoff retry.
        val hasAppSettings = appSettingsRepository.hasAppSettings()
        if (hasAppSettings == null || hasAppSettings) {
            return Result.success()
        }

        // Sync starts only when saved settings exist; otherwise nothing is done.
        val savedAppSettings = appSettingsRepository.getAppSettings()
        if (savedAppSettings != null) {
            syncAppSettings()
        }
        return Result.success()
    }

    /***
     * Syncs the app settings through the repository.
     */
    private suspend fun syncAppSettings() {
        Logger.d("SyncAppSettingsWorker inside syncAppSettings method")
        appSettingsRepository.syncAppSettings();

    }
}
