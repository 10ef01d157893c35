/*
 * Runs as a WorkManager job that refreshes label information from the Contentful repository for
 * the program stored in preferences. It passes the current connectivity state along with the
 * request, and it reports success whether or not a fetch was started.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.manager.PreferenceManager
import contentful.ContentfulRepository
import logging.Logger2

class SyncLabelInformationWorker(
    appContext: Context, workerParams: WorkerParameters,
    private val repository: ContentfulRepository, private val preferenceManager: PreferenceManager
) : CoroutineWorker(appContext, workerParams) {

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override suspend fun doWork(): Result {
        Logger2.log("Sync LabelInformationWorker inside doWork IN ")
        // If no "selected_program" value is stored, the let block is skipped and no fetch is made.
        preferenceManager.getString("selected_program")?.let { program ->
            repository.fetchLabelInformation(program, applicationContext.hasInternetConnection(), true) { disposables.add(it) }
        }
        return Result.success()
    }
}
