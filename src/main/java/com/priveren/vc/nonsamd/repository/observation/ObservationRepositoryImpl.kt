/*
 * Keeps symptom, accident and flare observations in step between the local record repositories and
 * the LC3 service reached through LillyCloudRepository. syncLocalToLC3 sorts local records into
 * new ones to create and known ones to update, sends each group as a batch, passes the returned
 * ids back to the owning repositories, and then persists the records. syncLC3ToLocal decides
 * whether a fetch is needed and calls getObservations, which routes the response by type into
 * ObservationRecords. Both directions share the "ObservationsLastFetchedDate" preference:
 * getObservations writes it and both sync methods read it. Feature flags gate every accident and
 * flare step, and fetch outcomes are recorded as a JSON map under "sync_status".
 */
package com.priveren.vc.nonsamd.repository.observation

import accident.repository.AccidentRepository as AccidentRecordRepository
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostSuccessResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsPutBatchResult
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.enums.SyncType
import com.priveren.vc.common.eventbus.AppEventName
import com.priveren.vc.common.extensions.parseUtcDateTime
import com.priveren.vc.common.extensions.selectDateByComparator
import com.priveren.vc.common.extensions.toJsonString
import com.priveren.vc.common.manager.FeatureAvailabilityChecker as FeatureFlagManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.events.EventBus
import app.events.EventPayload
import app.events.SubscribedEvent
import flare.FlareRepository as FlareRecordRepository
import app.lc3.LillyCloudRepository
import app.lc3sync.Lc3SyncRepository
import logging.Logger
import model.ObservationRecords
import app.symptoms.SymptomRepository as SymptomRecordRepository
import java.io.IOException
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Holds no mutable state of its own; everything that persists between calls lives in
 * PreferenceManager or the injected repositories.
 */
class ObservationRepositoryImpl(
    private val preferenceManager: PreferenceManager,
    private val accidentRecordRepository: AccidentRecordRepository,
    private val symptomRecordRepository: SymptomRecordRepository,
    private val flareRecordRepository: FlareRecordRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val lC3Repository: LillyCloudRepository,
    private val featureFlagManager: FeatureFlagManager
) : Lc3SyncRepository {

    /**
     * Publishes ONGOING_FLARE with the first flare only when the FLARE feature is on and unsynced
     * flares exist; syncLC3ToLocal calls this after each fetch path and before an early skip.
     */
    private suspend fun checkPublishOngoingFlareEvent() {
        if (!featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)) return
        if (flareRecordRepository.hasUnsyncedFlares()) {
            val flare = flareRecordRepository.getFirstFlare()
            EventBus.publish(
                AppEventName.ONGOING_FLARE,
                SubscribedEvent(eventData = EventPayload.OngoingFlareEvent(flare))
            )
        }
    }

    override suspend fun getObservations(
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
        trackCorruptedData: (String, String) -> Unit
    ) : Either<Failure,ObservationRecords> {
        // A null filter means the request is bounded only by the two dates.
        val observationResponse = lC3Repository.getObservationsByDateRange(
            lc3ObservationFilter = null,
            startDateTime = startDateTime,
            endDateTime = endDateTime
        )

        // On success the range end, cut to whole seconds, is stored as an ISO instant string;
        // parseUtcDateTime later reads it back in both sync methods.
        return if (observationResponse.isRight) {
            // End is used as last sync date
            preferenceManager.putValue("ObservationsLastFetchedDate", endDateTime.toInstant().truncatedTo(
                ChronoUnit.SECONDS).toString())
            // The Right value is cast to a response carrying Observation payloads before it is
            // split by type.
            val records = observationResponse.right() as LC3ObservationResponse<Observation>
            val observationRecords = getFilteredObservation(records,trackCorruptedData)

            // The status is marked true only after every record has been imported without
            // throwing.
            saveSyncStatus(true)
            Either.Right(observationRecords)
        } else {
            // The Left failure is passed on unchanged, after the sync status is set to false.
            saveSyncStatus(false)
            Either.Left(observationResponse.left())
        }
    }

    /**
     * Returns true unless an IOException was caught during the update batch or the create batch.
     */
    override suspend fun syncLocalToLC3(): Boolean {
        // seperate into pending sync and record to update

        val isAccidentLoggingEnabled = isAccidentEnabled()
        val isFlareLoggingEnabled = featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)

        // An active record with no responseId goes here to be created. A record that has a
        // responseId goes to recordToUpdate whether or not it is active. An inactive record
        // without a responseId goes to neither list.
        val pendingSyncs = mutableListOf<LC3Observation<Observation>>()
        val recordToUpdate = mutableListOf<LC3Observation<Observation>>()
        // All three record sets are loaded even when a feature is off, but accident and flare
        // records are only used when their flag is on.
        val symptomRecords = symptomRecordRepository.getPendingSymptoms()
        val accidentRecords = accidentRecordRepository.getUnsyncedAccidents()
        val flareRecords = flareRecordRepository.getUnsyncedFlares()

        pendingSyncs.addAll(
            symptomRecordRepository.mapToObservations(
                symptomRecords.filter { it.isActive && it.responseId == null }
            )
        )

        recordToUpdate.addAll(
            symptomRecordRepository.mapToObservations(
                symptomRecords.filter { it.responseId != null }
            )
        )

        // With accident logging off, unsynced accidents are neither sent nor updated locally.
        if (isAccidentLoggingEnabled) {
            pendingSyncs.addAll(
                accidentRecordRepository.toObservations(accidentRecords.filter { it.isActive && it.responseId == null })
            )
            recordToUpdate.addAll(
                accidentRecordRepository.toObservations(accidentRecords.filter { it.responseId != null })
            )
        }

        if (isFlareLoggingEnabled) {
            pendingSyncs.addAll(
                flareRecordRepository.convertToObservations(flareRecords.filter { it.isActive && it.responseId == null })
            )
            recordToUpdate.addAll(
                flareRecordRepository.convertToObservations(flareRecords.filter { it.responseId != null })
            )
        }

        var hasErrorForUpdate = false
        // Updates are sent before creates, and a failure in one does not stop the other.
        if (recordToUpdate.isNotEmpty()) {
            try {
                val observations = lC3Repository.updateObservations(recordToUpdate)
                if (observations.isRight) {
                    val result = observations.right() as LC3ObservationsPutBatchResult
                    // Each returned key is handed to every enabled repository together with its
                    // full record list; matching the key to a record is left to those
                    // repositories.
                    result.ids?.let {
                        it.forEach { key ->
                            symptomRecordRepository.putSymptomBatch(key, symptomRecords)
                            if (isAccidentLoggingEnabled) {
                                accidentRecordRepository.markBatchSynced(key, accidentRecords)
                            }
                            if (isFlareLoggingEnabled) {
                                flareRecordRepository.markFlaresSynced(key, flareRecords)
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                hasErrorForUpdate = true
                Logger.log("Sync new local observation(s) to LC3 failed with exception $e")
            }
        }

        var hasErrorForSync = false
        if (pendingSyncs.isNotEmpty()) {
            try {
                val batchResult = lC3Repository.createObservations(pendingSyncs)
                if (batchResult.isRight) {
                    val batchResponse = batchResult.right() as LC3BatchPostSuccessResponse
                    // Each created id is routed by the type segment of its identifier value to the
                    // repository that owns that entity.
                    batchResponse.ids.forEach { postSuccessResponse ->
                        val identifierType =
                            extractIdentifierType(postSuccessResponse.identifier.value)
                        // The when has no else branch, so ids of an unknown type, or with no type
                        // segment, are ignored.
                        when (identifierType) {
                            LC3IdentifierEntity.SYMPTOMS_RECORD.value ->
                                symptomRecordRepository.saveBatchResult(
                                    postSuccessResponse,
                                    symptomRecords
                                )

                            LC3IdentifierEntity.ACCIDENTS_RECORD.value ->
                                if (isAccidentLoggingEnabled) {
                                    accidentRecordRepository.markBatchPosted(
                                        postSuccessResponse,
                                        accidentRecords
                                    )
                                }

                            LC3IdentifierEntity.FLARE_RECORD.value ->
                                if (isFlareLoggingEnabled) {
                                    flareRecordRepository
                                        .markFlaresPosted(
                                            postSuccessResponse,
                                            flareRecords
                                        )
                                }
                        }
                    }
                }
            } catch (e: IOException) {
                hasErrorForSync = true
                Logger.log("Sync new local observation(s) to LC3 failed with exception $e")
            }
        }

        // The value is null until getObservations has succeeded at least once, and null is then
        // passed on as the last synced date.
        val lastFetchedDateTimeStr = preferenceManager.getString("ObservationsLastFetchedDate")
        val lastFetchedDateTime = lastFetchedDateTimeStr?.let { strLastFetched -> strLastFetched.parseUtcDateTime() }

        // Update real item info regardless error
        if (symptomRecords.isNotEmpty()) {
            // Symptom records are saved back even when both batch calls failed.
            symptomRecordRepository.updateLastSyncedDate(lastFetchedDateTime)
            symptomRecordRepository.saveSymptoms(symptomRecords)
        }

        if (isAccidentLoggingEnabled && accidentRecords.isNotEmpty()) {
            accidentRecordRepository.saveLastSyncedDate(lastFetchedDateTime)
            accidentRecordRepository.updateAccidents(accidentRecords)
        }

        if (isFlareLoggingEnabled && flareRecords.isNotEmpty()) {
            flareRecordRepository.updateLatestSyncedDate(lastFetchedDateTime)
            // Flare records are deleted here, while symptom and accident records are saved or
            // updated.
            flareRecordRepository.deleteFlares(flareRecords)
        }

        // A Left result from either batch does not set an error flag, so only caught IOExceptions
        // make this false.
        return !(hasErrorForSync || hasErrorForUpdate)
    }


    /**
     * Returns null when the fetch is skipped, when a full fetch has no start date, or when the
     * result is replaced by a full fetch.
     */
    override suspend fun syncLC3ToLocal(
        shouldFetchAllRecords: Boolean,
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
        trackCorruptedData: (String, String) -> Unit
    ) : Either<Failure,ObservationRecords>? {

        // First time sign in the first symptom does not exist on device
        // but need to sync
        if (symptomRecordRepository.getSymptomCount() != 0) {
            // Skip if no new records exits on LC3
            if (!shouldSyncAccident() && !shouldSyncFlare())
            {
                // Reached only when symptoms already exist and neither check passes. For example,
                // with both features off both checks return false, so the sync is skipped and only
                // the flare event check runs.
                checkPublishOngoingFlareEvent()
                return null
            }
        }

        // Each settings date uses a millisecond UTC pattern, and getAppSettings is called
        // separately for each one; a missing setting gives null.
        val startDateTimeAccident = appSettingsRepository.getAppSettings()?.firstAccidentLogDate?.let {
            it.parseUtcDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        val startDateTimeSymptom = appSettingsRepository.getAppSettings()?.firstSymptomLogDate?.let {
            it.parseUtcDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        val startDateTimeFlare = appSettingsRepository.getAppSettings()?.firstFlareEndDate?.let {
            it.parseUtcDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        // The stored last fetched instant is parsed with the extension's default format, unlike
        // the settings dates.
        val lastFetchedTime = preferenceManager.getString("ObservationsLastFetchedDate")?.let {
            it.parseUtcDateTime()
        }
        // Picks one date from the three candidates, any of which may be null; fetchStartDate is
        // null when the helper finds no usable date.
        val fetchStartDate = selectDateByComparator(
            arrayOf(startDateTimeAccident, startDateTimeSymptom, startDateTimeFlare)
        )

        // The full fetch passes the last fetched time, or now, as the start and fetchStartDate as
        // the end, so getObservations then stores fetchStartDate as the new last fetched date.
        return if(shouldFetchAllRecords){
            fetchStartDate?.let {
                getObservations((lastFetchedTime ?: ZonedDateTime.now()), it, trackCorruptedData)
            } ?: run {
                // With no first log date in settings, no full fetch runs, the status is set to
                // false, and null is returned.
                saveSyncStatus(false)
                null
            }
        } else {
            val result = getObservations(startDateTime, endDateTime,trackCorruptedData)
            // The flare event check runs after the ranged fetch whether it succeeded or failed.
            checkPublishOngoingFlareEvent()

            if (result.isRight) {
                val observationData = result.right()
                val hasNewData = observationData.isRecordAvailable

                // An empty result falls back to a full fetch unless fetchStartDate is null or
                // falls on the same day as endDateTime. The recursive call runs the skip check
                // again and its result is discarded, so null is returned.
                if (!hasNewData && fetchStartDate != null && !endDateTime.toLocalDate()
                        .isEqual(fetchStartDate.toLocalDate())) {
                    syncLC3ToLocal(true, trackCorruptedData = trackCorruptedData)
                    checkPublishOngoingFlareEvent()
                    null
                } else {
                    result
                }
            } else {
                result
            }
        }
    }

    /**
     * Records are grouped by parsedDetails.type, and only "symptom", "accident" and "flare" are
     * imported. Groups with a null or any other type are dropped.
     */
    private suspend fun getFilteredObservation(
        observationResponse: LC3ObservationResponse<Observation>,
        trackCorruptedData: (String, String) -> Unit
    ): ObservationRecords {
        val observationRecords = ObservationRecords()

        val groupedByType = observationResponse.results?.groupBy { it.parsedDetails?.type }

        groupedByType?.forEach { (type, records) ->
            when (type) {
                "symptom" -> {
                    observationRecords.symptomsList =
                        symptomRecordRepository.importObservations(records,trackCorruptedData).toMutableList()
                }

                "accident" -> {
                    observationRecords.accidentList =
                        accidentRecordRepository.importObservations(records, trackCorruptedData).toMutableList()
                }

                "flare" -> {
                    observationRecords.flareList =
                        flareRecordRepository.convertFromObservations(records,trackCorruptedData).toMutableList()
                }
            }
        }

        // With the SYMPTOM_BASELINE flag on, local symptoms are cleared when the response has
        // results but no symptom group. A null results list skips this step.
        if (featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE) && groupedByType != null) {
            if (groupedByType.isEmpty() || !groupedByType.containsKey("symptom")) {
                symptomRecordRepository.clearSymptoms()
            }
        }

        // True when at least one of the three lists holds a record; syncLC3ToLocal uses this to
        // decide on a full fetch.
        observationRecords.apply {
            isRecordAvailable = !symptomsList.isNullOrEmpty() || !accidentList.isNullOrEmpty() || !flareList.isNullOrEmpty()
        }

        return observationRecords
    }

    private fun isAccidentEnabled(): Boolean {
        return featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)
    }

    // Returns the second "/"-separated part of an identifier, or null when it has none
    fun extractIdentifierType(identifier: String?): String? {
        // For example "a/b/c" gives "b", while "abc" and null both give null because getOrNull(1)
        // finds no second part.
        return identifier?.split("/").orEmpty().getOrNull(1)
    }

    /**
     * Reads the JSON map stored under "sync_status", or starts an empty map when the key is absent
     * or Gson returns null. It replaces only the SYNC_OBSERVATION entry and writes the whole map
     * back, so status values for other SyncType keys are kept.
     */
    private fun saveSyncStatus(syncStatus: Boolean) {
        val dataString = preferenceManager.getString("sync_status")
        // The token supplies the generic HashMap<SyncType, Boolean> type, which Gson needs to
        // rebuild the map's key and value types.
        val type = SyncTypeBooleanMapToken().type
        val syncHashMap: HashMap<SyncType, Boolean> =
            (if (dataString != null) {
                Gson().fromJson<HashMap<SyncType, Boolean>>(dataString, type)
            } else {
                null
            }) ?: HashMap()

        syncHashMap[SyncType.SYNC_OBSERVATION] = syncStatus

        preferenceManager.putValue("sync_status", syncHashMap.toJsonString())
    }


    /**
     * True only when the ACCIDENT feature is on and no accident is left unsynced.
     */
    private suspend fun shouldSyncAccident(): Boolean {
        if (!isAccidentEnabled()) return false
        return accidentRecordRepository.getUnsyncedCount() == 0
    }

    /**
     * True only when the FLARE feature is on and no flare is stored locally.
     */
    private suspend fun shouldSyncFlare(): Boolean {
        if (!featureFlagManager.isFeatureEnabled(ConditionFeature.FLARE)) return false
        return flareRecordRepository.getFlareCount() == 0
    }
}
