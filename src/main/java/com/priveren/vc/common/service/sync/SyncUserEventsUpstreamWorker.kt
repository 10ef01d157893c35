/*
 * Background WorkManager job that pushes locally stored user events upstream by handing the work
 * to the user event repository. It logs on entry to each step.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priveren.vc.common.repository.userEvents.UserEventRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import logging.Logger2

@HiltWorker
class SyncUserEventsUpstreamWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val userEventsRepository: UserEventRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        Logger2.log("SyncUserEventsUpstreamWorker inside doWork")
        syncUserEvents()
        // This line is reached only if the repository call returns normally. An exception from
        // that call is not caught here, so it leaves doWork instead of giving this success.
        return Result.success()
    }

    private suspend fun syncUserEvents() {
        Logger2.log("SyncUserEventsUpstreamWorker inside syncUserEvents method")
        userEventsRepository.syncUserEventsLocalToLC3()
    }
}
