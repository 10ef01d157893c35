/*
 * Runs the consent check as a WorkManager job: doWork logs, calls isConsentRequired on the consent
 * store, ignores the returned value and reports success.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import consent.store.ConsentStore
import logging.Logger

class SyncCassieConsentWorker(appContext: Context, workerParams: WorkerParameters, private val consentRepository: ConsentStore) :
    CoroutineWorker(appContext, workerParams)
    {

        override suspend fun doWork(): Result {
            Logger.d("SyncCassieConsentWorker inside doWork")
            syncConsentsToCassie()
            // Success is returned whenever the check completes, so no retry is requested through
            // the result.
            return Result.success()
        }

        private suspend fun syncConsentsToCassie() {
            Logger.d("SyncCassieConsentUpstreamWorker inside syncConsentsToCassie")
            consentRepository.isConsentRequired()
        }
}
