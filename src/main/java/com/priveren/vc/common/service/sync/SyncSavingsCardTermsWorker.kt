/*
 * Fetches savings card terms from the content repository and inserts each item through the DAO.
 * Subscriptions created by the repository are passed back through disposerConsumer and collected
 * in disposables. A null data list stores nothing, a failed insert is logged by internal id and
 * skipped, and success is returned in every case.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.content.SavingsCardTerms
import app.dao.SavingsCardTermsDao
import logging.Logger2
import contentful.ContentfulRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SyncSavingsCardTermsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: ContentfulRepository,
    private val savingsCardTermsDao: SavingsCardTermsDao
) : CoroutineWorker(appContext, workerParams) {

    private val disposables = CompositeDisposable()

    override suspend fun doWork(): Result {
        Logger2.d("SyncSavingsCardTermsWorker: inside doWork")

        val response = repository.getSavingsCardTerms(disposerConsumer = { disposables.add(it) })

        response.data?.forEach { savingsCardTerms ->
            try {
                saveSavingsCardTerms(savingsCardTerms)
            } catch (e: Exception) {
                Logger2.d("Error in downloading: ${savingsCardTerms.internalId}")
            }
        }

        return Result.success()
    }

    private suspend fun saveSavingsCardTerms(savingsCardTerms: SavingsCardTerms) {
        savingsCardTermsDao.insertSavingsCardTerms(savingsCardTerms)
    }
}
