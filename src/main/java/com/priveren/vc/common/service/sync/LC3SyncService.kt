/*
 * Schedules the app's background sync jobs with WorkManager. initiateSync first enqueues the jobs
 * that need finished onboarding: app settings, consent, observation and user-event sync, plus
 * medication sync when the sync repository enables it. It then enqueues the startup content jobs
 * in every case. Every request shares the injected constraints and a linear one-minute backoff,
 * and is enqueued under a fixed unique name with REPLACE, so calling an enqueue method again
 * cancels the unfinished job of that name and starts a fresh one. Observation and medication sync
 * read a JSON status map from preferences to decide whether a download step runs before the upload
 * step.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.enums.SyncType
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.lorridex.SyncDeviceDetailsWorker
import java.util.HashMap
import java.util.concurrent.TimeUnit
import syncservice.SyncServiceRepository
import logging.Logger

class LC3SyncService(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val featureFlagManager: FeatureAvailabilityChecker,
    private val workManager: WorkManager,
    private val workConstraint: Constraints,
    private val syncServiceRepository: SyncServiceRepository,
) {

    companion object {
        /**
         * Unique work names, each joining a prefix with the worker's simple class name, so they
         * differ as long as the class names do. A job must reuse the same name every time for
         * REPLACE to find and cancel its earlier run.
         */
        private val appSettingsWorkName = "appSettings" + SyncAppSettingsWorker::class.java.simpleName
        private val medicationRequestsUpstreamWorkName =
            "medicationRequests" + SyncMedicationRequestsUpstreamWorker::class.java.simpleName
        private val cassieConsentWorkName = "cassie" + SyncCassieConsentWorker::class.java.simpleName
        private val observationsUpstreamWorkName =
            "observations" + SyncObservationsUpstreamWorker::class.java.simpleName
        private val observationsDownstreamWorkName =
            "observations" + SyncObservationsDownstreamWorker::class.java.simpleName
        private val medicationDownstreamWorkName =
            "observations" + SyncMedicationDownstreamWorker::class.java.simpleName
        private val medicationUpstreamWorkName =
            "observations" + SyncMedicationUpstreamWorker::class.java.simpleName
        private val userEventsUpstreamWorkName =
            "observations" + SyncUserEventsUpstreamWorker::class.java.simpleName
        private val resourcesWorkName = "observations" + SyncResourcesWorker::class.java.simpleName
        private val faqWorkName = "observations" + SyncFaqWorker::class.java.simpleName
        private val savingsCardTermsWorkName =
            "observations" + SyncSavingsCardTermsWorker::class.java.simpleName
        private val deviceDetailsWorkName = "observations" + SyncDeviceDetailsWorker::class.java.simpleName
        private val labelInformationWorkName = SyncLabelInformationWorker::class.java.simpleName
    }

    /**
     * TypeToken subclasses keep the generic type HashMap<SyncType, Boolean> at runtime, which Gson
     * needs in order to parse the JSON keys as SyncType constants and the values as Boolean.
     */
    class ObservationSyncStatusType : TypeToken<HashMap<SyncType, Boolean>>()
    class MedicationSyncStatusType : TypeToken<HashMap<SyncType, Boolean>>()

    /**
     * The startup workers are enqueued after startPushService in every case, even when onboarding
     * is not complete and startPushService returns early.
     */
    suspend fun initiateSync() {
        startPushService()
        enqueueStartupWorkers()
    }

    private suspend fun startPushService() {
        var appStage = appSettingsRepository.getNextOnBoardingStage()

        Logger.d("Inside doWork AppStage:$appStage")

        // Any stage other than ON_BOARDING_COMPLETE returns here, so none of the jobs below are
        // scheduled; the stage is read from the repository again rather than reusing appStage.
        if (appSettingsRepository.getNextOnBoardingStage() != NextOnBoardingStage.ON_BOARDING_COMPLETE) {
            return
        }

        enqueueAppSettingsWorker()
        enqueueCassieConsentWorker()
        enqueueObservationSyncWorkers()
        enqueueUserEventsUpstreamWorker()
        // Medication and medication-request jobs are added only when medication sync is enabled;
        // otherwise any earlier jobs under those names are left untouched.
        if(syncServiceRepository.isMedicationSyncEnabled()) {
            enqueueMedicationSyncWorkers()
            enqueueMedicationRequestsUpstreamWorker()
        }
    }

    private fun enqueueStartupWorkers() {
        enqueueResourcesWorker()
        enqueueFaqWorker()
        // The savings card terms job is scheduled only while the SmartSavingsProgram feature is
        // off.
        if (!featureFlagManager.isFeatureEnabled(ProgramFeature.SmartSavingsProgram)) {
            enqueueSavingsCardTermsWorker()
        }
        enqueueLabelInformationWorker()
    }

    /**
     * Builds the app settings request and enqueues it under its unique name. With LINEAR backoff
     * of one minute, a retry waits the base delay times the attempt count: 1, 2 and 3 minutes for
     * attempts 1, 2 and 3. Returns the request so callers can track it by its id.
     */
    fun enqueueAppSettingsWorker(): WorkRequest {
        // will override any previous work request pending
        val syncAppSettingWork = OneTimeWorkRequest.Builder(SyncAppSettingsWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        // REPLACE cancels any unfinished job under this name before adding this one. The Operation
        // returned by enqueueUniqueWork is not awaited, so the method returns before scheduling is
        // confirmed.
        workManager
            .enqueueUniqueWork(
                appSettingsWorkName,
                ExistingWorkPolicy.REPLACE,
                syncAppSettingWork
            )
        Logger.d("inside lc3syncservice")
        return syncAppSettingWork
    }

    /**
     * Not called from initiateSync, so it runs only when a caller outside this class triggers it.
     * The tag lets the job be looked up or cancelled by tag as well as by its unique name.
     */
    fun enqueueDeviceDetailsWorker(): WorkRequest {
        val syncDeviceDetailsWork = OneTimeWorkRequest.Builder(SyncDeviceDetailsWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES,
            )
            .addTag("deviceDetailWorkTag")
            .build()

        workManager
            .enqueueUniqueWork(
                deviceDetailsWorkName,
                ExistingWorkPolicy.REPLACE,
                syncDeviceDetailsWork,
            )
        return syncDeviceDetailsWork
    }

    /**
     * Reached only through startPushService, after onboarding is complete; it uses the same
     * constraints, backoff and REPLACE policy as the other jobs.
     */
    private fun enqueueCassieConsentWorker(): WorkRequest {
        val syncCassieConsentWork = OneTimeWorkRequest.Builder(SyncCassieConsentWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        workManager
            .enqueueUniqueWork(
                cassieConsentWorkName,
                ExistingWorkPolicy.REPLACE,
                syncCassieConsentWork
            )
        return syncCassieConsentWork
    }

    fun enqueueObservationSyncWorkers(): WorkRequest {
        // will override any previous work request pending
        val syncStatusString = preferenceManager.getString("sync_status")
        val type = ObservationSyncStatusType().type
        // When the preference is absent the map is null. Malformed JSON makes Gson throw
        // JsonSyntaxException, which propagates out of this method and up through initiateSync.
        val syncStatusMap = if (syncStatusString != null) {
            Gson().fromJson(syncStatusString, type)
                as HashMap<SyncType, Boolean>?
        } else {
            null
        }
        // Null when either the preference or the SYNC_OBSERVATION key is missing.
        val syncObservation = syncStatusMap?.get(SyncType.SYNC_OBSERVATION)
        // if sync observation is set to false, the downstream worker runs before the upstream worker

        // a missing status is treated like true, so only the upstream worker runs

        val syncObservationsDownstreamWork = OneTimeWorkRequest.Builder(SyncObservationsDownstreamWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        val syncObservationsUpstreamWork = OneTimeWorkRequest.Builder(SyncObservationsUpstreamWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        // Example: a stored {"SYNC_OBSERVATION":false} gives [downstream, upstream], while true, a
        // missing key or no preference gives [upstream]. Each branch builds a non-empty list, so
        // first() always has an element.
        val syncObservationWorks = if (syncObservation == false) listOf(syncObservationsDownstreamWork, syncObservationsUpstreamWork) else listOf(syncObservationsUpstreamWork)
        // The whole chain sits under one unique name, so REPLACE cancels an earlier unfinished
        // chain, including its upload step, before this one starts.
        var observationChain = workManager
            .beginUniqueWork(
                observationsUpstreamWorkName,
                ExistingWorkPolicy.REPLACE,
                syncObservationWorks.first()
            )
        // then() makes the upload wait for the download to succeed. If the download fails or is
        // cancelled, WorkManager marks the upload the same way and it does not run.
        syncObservationWorks.drop(1).forEach { observationChain = observationChain.then(it) }
        observationChain.enqueue()
        // The upload request is returned in both cases, so a caller observing it sees the last
        // step of the chain.
        return syncObservationsUpstreamWork
    }

    /**
     * Same scheme as observation sync, but keyed by SYNC_MEDICATION in the same sync_status
     * preference. A stored false runs the medication download before the upload.
     */
    private fun enqueueMedicationSyncWorkers(): WorkRequest {
        // will override any previous work request pending

        val syncStatusString = preferenceManager.getString("sync_status")
        val type = MedicationSyncStatusType().type
        val syncStatusMap = if (syncStatusString != null) {
            Gson().fromJson(syncStatusString, type)
                as HashMap<SyncType, Boolean>?
        } else {
            null
        }
        // A null value here, from a missing preference or key, behaves like true and schedules
        // only the upload.
        val syncMedication = syncStatusMap?.get(SyncType.SYNC_MEDICATION)
        val syncMedicationDownstreamWork =
            OneTimeWorkRequest.Builder(SyncMedicationDownstreamWorker::class.java)
                .setConstraints(workConstraint)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1L,
                    TimeUnit.MINUTES
                )
                .build()
        val syncMedicationUpstreamWork = OneTimeWorkRequest.Builder(SyncMedicationUpstreamWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        val medWorks = if (syncMedication == false) listOf(syncMedicationDownstreamWork, syncMedicationUpstreamWork) else listOf(syncMedicationUpstreamWork)
        // The chain is held under the medication upstream name, so a repeat call replaces the
        // whole unfinished chain.
        var medChain = workManager
            .beginUniqueWork(
                medicationUpstreamWorkName,
                ExistingWorkPolicy.REPLACE,
                medWorks.first()
            )
        medWorks.drop(1).forEach { medChain = medChain.then(it) }
        medChain.enqueue()
        return syncMedicationUpstreamWork
    }

    private fun enqueueMedicationRequestsUpstreamWorker(): WorkRequest {
        // Reached only when the sync repository enables medication sync.
        val syncMedicationRequestsUpstreamWork = OneTimeWorkRequest.Builder(SyncMedicationRequestsUpstreamWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES,
            )
            .build()
        // The list overload, given a single request, schedules just that request under the unique
        // name.
        workManager
            .enqueueUniqueWork(
                medicationRequestsUpstreamWorkName,
                ExistingWorkPolicy.REPLACE,
                listOf(syncMedicationRequestsUpstreamWork)
            )
        return syncMedicationRequestsUpstreamWork
    }

    /**
     * Scheduled only after onboarding; each call replaces any unfinished user-events job.
     */
    private fun enqueueUserEventsUpstreamWorker(): WorkRequest {
        // will override any previous work request pending
        val syncUserEventsUpstreamWork = OneTimeWorkRequest.Builder(SyncUserEventsUpstreamWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES,
            )
            .build()
        workManager
            .enqueueUniqueWork(
                userEventsUpstreamWorkName,
                ExistingWorkPolicy.REPLACE,
                syncUserEventsUpstreamWork
            )

        return syncUserEventsUpstreamWork
    }

    /**
     * Startup job, enqueued on every initiateSync call whatever the onboarding stage.
     */
    fun enqueueFaqWorker(): WorkRequest {
        val syncFaqWork = OneTimeWorkRequest.Builder(SyncFaqWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        workManager.enqueueUniqueWork(
            faqWorkName,
            ExistingWorkPolicy.REPLACE,
            syncFaqWork
        )
        return syncFaqWork
    }

    /**
     * Startup job whose unique name is the bare worker class name, with no prefix.
     */
    fun enqueueLabelInformationWorker(): WorkRequest {
        val syncLabelInformationWork = OneTimeWorkRequest.Builder(SyncLabelInformationWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        workManager.enqueueUniqueWork(
            labelInformationWorkName,
            ExistingWorkPolicy.REPLACE,
            syncLabelInformationWork
        )
        return syncLabelInformationWork
    }

    /**
     * Startup job, enqueued on every initiateSync call before the FAQ job.
     */
    fun enqueueResourcesWorker(): WorkRequest {
        val syncResourceWork = OneTimeWorkRequest.Builder(SyncResourcesWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        workManager.enqueueUniqueWork(
            resourcesWorkName,
            ExistingWorkPolicy.REPLACE,
            syncResourceWork
        )
        return syncResourceWork
    }

    /**
     * Enqueued from initiateSync only when the SmartSavingsProgram feature is disabled; public
     * callers can also trigger it directly.
     */
    fun enqueueSavingsCardTermsWorker(): WorkRequest {
        val syncSavingsCardTermsWork = OneTimeWorkRequest.Builder(SyncSavingsCardTermsWorker::class.java)
            .setConstraints(workConstraint)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1L,
                TimeUnit.MINUTES
            )
            .build()
        workManager
            .enqueueUniqueWork(
                savingsCardTermsWorkName,
                ExistingWorkPolicy.REPLACE,
                syncSavingsCardTermsWork
            )

        return syncSavingsCardTermsWork
    }
}
