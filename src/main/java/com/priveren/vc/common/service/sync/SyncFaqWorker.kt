/*
 * Runs as a WorkManager job that asks the Contentful repository to fetch every FAQ entry, then
 * reports success without waiting for the fetch to finish.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import contentful.ContentfulRepository
import logging.Logger2

class SyncFaqWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: ContentfulRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Holds each RxJava subscription that getAllFaq hands back through its callback.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override suspend fun doWork(): Result {
        Logger2.log("FAQ SyncFaqWorker inside doWork IN ")
        repository.getAllFaq { disposables.add(it) }
        return Result.success()
    }
}
