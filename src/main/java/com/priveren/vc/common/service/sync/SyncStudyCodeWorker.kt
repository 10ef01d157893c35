/*
 * Runs as a background WorkManager job that fetches and saves the study code through the
 * repository. It then records the outcome as a boolean preference under "isStudyCodeSynced". Any
 * disposable the repository hands back during the fetch is gathered into one shared container.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.entity.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import contentful.ContentfulRepository

@HiltWorker
class SyncStudyCodeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: ContentfulRepository,
    private val preferenceManager: PreferenceManager,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Collects every non-null disposable that the repository callback reports during doWork.
     */
    private val disposables = CompositeDisposable()

    private fun trackDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override suspend fun doWork(): Result {
        // SUCCESS and NOT_MODIFIED set the flag to true, and ERROR sets it to false. Any other
        // status leaves the stored value as it was.
        when (repository.fetchAndSaveStudyCode { disposable -> disposable?.let(::trackDisposable) }.status) {
            Resource.Status.SUCCESS, Resource.Status.NOT_MODIFIED -> {
                preferenceManager.putValue("isStudyCodeSynced", true)
            }
            Resource.Status.ERROR -> {
                preferenceManager.putValue("isStudyCodeSynced", false)
            }
            else -> {}
        }

        // Success is returned for every status. A failed fetch shows up only in the preference and
        // never makes WorkManager retry this job.
        return Result.success()
    }
}
