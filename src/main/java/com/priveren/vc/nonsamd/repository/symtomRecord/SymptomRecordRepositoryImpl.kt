/*
 * Keeps symptom records in a local database through a DAO and converts them to and from cloud
 * observations. Incoming observations pass through appendRecordsFromObservations, which builds
 * records, checks them against the configured allowed values, and reports each day that holds a
 * corrupt record. Outgoing records become observations through toObservation. Batch results are
 * then written back onto the matching local records, either by responseId or by the tid parsed
 * from the identifier. updateLastSyncedDate keeps the first-symptom-log date setting in step with
 * the stored snapshot, and shouldLogSymptomsAtTime either overwrites a day's records or inserts a
 * new log-book entry.
 */
package com.priveren.vc.nonsamd.repository.symtomRecord

import androidx.lifecycle.LiveData
import app.builders.ObservationBuilder
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationResponse
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatInstantWith
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.plusTimezoneOffset
import com.priveren.vc.common.extensions.selectDateByComparator
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.nonsamd.enums.ObservationValueType
import accident.data.SymptomRecordDao
import logging.Logger
import app.reporting.getObservationValues
import app.reporting.getSymptomRecords
import app.reporting.toLc3Codings
import app.symptoms.SymptomRepository
import java.io.IOException
import java.text.ParseException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * configManager supplies the allowed values, codings and assigner name used during conversion.
 * lC3Repository is called only to fetch baseline observations by code.
 */
class SymptomRecordRepositoryImpl(
    private val symptomRecordDao: SymptomRecordDao,
    private val configManager: ConfigManager,
    private val observationBuilder: ObservationBuilder,
    private val lC3Repository: LillyCloudRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val featureFlagManager: FeatureAvailabilityChecker
) : SymptomRepository {

    /**
     * Marks a symptom record as corrupt if the current symptom value is not found in the list of possible values.
     * Optionally records the date associated with the corrupt record.
     *
     * @param symptomLevelPossibleValues List of allowed values for the symptom.
     * @param currentSymptomValue The value to validate.
     * @param corruptRecordDateMap Map to store the date/time info for corrupt records.
     * @param symptomRecord The symptom record to flag if corrupt.
     */
    private fun markCorruptRecord(
        symptomLevelPossibleValues: List<Any?>,
        currentSymptomValue: Any?,
        corruptRecordDateMap: MutableMap<String, String>,
        symptomRecord: SymptomRecord
    ) {
        // contains compares with equals, so a null value counts as corrupt unless the list holds
        // null. For example, allowed values ["mild", "severe"] and a value of "moderate" flag the
        // record.
        if (!symptomLevelPossibleValues.contains(currentSymptomValue)) {
            symptomRecord.isCorrupt = true
            // Only records with a log-book entry get a date. The map is keyed by that entry, so
            // records of one entry share a single slot and the last one written wins. The date is
            // the creation instant shifted by its offset, which gives the local day of creation.
            symptomRecord.logBookEntry?.let {
                corruptRecordDateMap[it] = symptomRecord.createdTimestamp
                    .plusTimezoneOffset(symptomRecord.createdTimeZoneOffsetMinutes)
                    .formatUtc("ddMMMyyyy")
            }
        }
    }
    /**
     * Adds the built records to the caller's list rather than returning a new one. A null
     * observation list adds nothing and triggers no callback. The callback runs only after every
     * observation has been validated.
     */
    private fun appendRecordsFromObservations(
        records: MutableList<SymptomRecord>,
        observations: List<LC3Observation<Observation>>?,
        trackCorruptedData: ((String, String) -> Unit)? = null
    ) {
        // Maps each config id to its value type and allowed values. It is read once per call and
        // shared by every observation in the call.
        val symptomsDetails = configManager.getObservationValues("symptoms")

        // Collects corrupt dates for this call only, keyed by log-book entry.
        val corruptRecordDateMap = mutableMapOf<String, String>()

        // The responseId is the value of the first identifier whose assigner is not the cloud's
        // own assigner name, or null if there is none.
        observations?.forEach { observation ->
            val responseId: String? = observation.identifiers
                ?.firstOrNull { it.assigner != configManager.getLc3AssignerName() }
                ?.value

            // Missing fields get defaults: no effective time gives now, and missing offsets give
            // 0. isActive is false only when userDeleted is exactly true. Records from the cloud
            // start out synced. isBaseLine is null when no codings are configured. dateString is
            // the local day; for example, 23:30 UTC with an offset of +60 falls on the next day.
            val record = SymptomRecord(
                symptomConfigId = observation.parsedDetails?.configId,
                isActive = observation.userDeleted != true,
                isSynced = true,
                createdTimestamp = observation.effectiveDateTime ?: Instant.now(),
                updatedTimestamp = observation.issued,
                createdTimeZoneOffsetMinutes = observation.effectiveTimeOffsetMinutes ?: 0,
                updatedTimeZoneOffsetMinutes = observation.issuedOffsetMinutes ?: 0,
                symptomLevelValue = observation.valueString,
                symptomValueQuantity = observation.valueQuantity?.value,
                symptomValueUnit = observation.valueQuantity?.unit,
                isBaseLine = configManager.toLc3Codings()
                    ?.any { it.code == (observation.code.coding.code ?: "") },
                responseId = responseId,
                dateString = observation.effectiveDateTime
                    ?.plusTimezoneOffset(observation.effectiveTimeOffsetMinutes ?: 0)
                    ?.formatUtc("yyyy-MM-dd"),
                logBookEntry = observation.logBookEntryId,
                updatedAt = observation.updatedAt
            ).also { validateSymptomValue(it, symptomsDetails, corruptRecordDateMap) }

            // The record is added even when marked corrupt, so callers still receive corrupt
            // entries.
            records.add(record)
        }
        // toSet removes duplicate days, so two corrupt entries on the same day cause a single
        // callback with the capitalized "symptoms" label.
        val dates = corruptRecordDateMap.values.toSet()
        dates.forEach { date ->
            trackCorruptedData?.invoke("symptoms".capitalizeFirstLetter(), date)
        }
    }

    /**
     * Validates a symptom record based on the symptom configuration metadata.
     *
     * This function checks whether the symptom's logged value (either symptomLevelValue or symptomValueQuantity)
     * matches one of the allowed values defined in the symptom configuration metadata. If a mismatch is found,
     * the record is marked as corrupt.
     *
     * @param symptomRecord The symptom record to validate.
     * @param symptomsDetails Metadata containing symptom config IDs, their types, and allowed values.
     * @return The validated symptom record (possibly marked as corrupt).
     */
    private fun validateSymptomValue(
        symptomRecord: SymptomRecord,
        symptomsDetails: Map<String, Pair<ObservationValueType, List<Any?>>>,
        corruptRecordDateMap: MutableMap<String, String>
    ): SymptomRecord {
        // A null or unknown config id finds no entry, so the record is left unvalidated and never
        // marked corrupt.
        val symptomInfo = symptomsDetails[symptomRecord.symptomConfigId]
        if (symptomInfo != null) {
            // Only the two symptom value types are checked; every other type passes unchanged.
            when (symptomInfo.first) {
                ObservationValueType.SYMPTOM_VALUE -> {
                    markCorruptRecord(
                        symptomLevelPossibleValues = symptomInfo.second,
                        currentSymptomValue = symptomRecord.symptomLevelValue,
                        corruptRecordDateMap = corruptRecordDateMap,
                        symptomRecord = symptomRecord
                    )
                }

                ObservationValueType.SYMPTOM_QUANTITY -> {
                    markCorruptRecord(
                        symptomLevelPossibleValues = symptomInfo.second,
                        currentSymptomValue = symptomRecord.symptomValueQuantity,
                        corruptRecordDateMap = corruptRecordDateMap,
                        symptomRecord = symptomRecord
                    )
                }

                else -> {}
            }
        }
        // Returns the same instance it was given, now possibly marked corrupt.
        // appendRecordsFromObservations calls this from also and ignores the result.
        return symptomRecord
    }

    /**
     * Passes the DAO's baseline query straight through. getLastSyncTimestamp relies on this list.
     */
    override suspend fun getSymptomsToUpload(): List<SymptomRecord> {
        val data = symptomRecordDao.getBaselineSymptoms()
        return data
    }
    /**
     * Finds the record whose responseId equals the batch id. first throws NoSuchElementException
     * when no record matches.
     */
    override suspend fun putSymptomBatch(
        lC3BatchPostPair: LC3ObservationPutBatchId,
        symptomsList: List<SymptomRecord>
    ) {
        if (symptomsList.isNotEmpty()) {
            val symptom: SymptomRecord =
                symptomsList.first { it.responseId == lC3BatchPostPair.id }
            // Marks the record synced and stamps it now, then writes it back through
            // insertSymptom.
            symptom.isSynced = true
            symptom.updatedAt = Instant.now()
            symptomRecordDao.insertSymptom(symptom)
        }
    }

    /**
     * The builder is a shared instance, so clearCodings runs first to stop codings from an earlier
     * record carrying over. userModified is true once the record has a responseId. The identifier
     * is built from the record's tid; saveBatchResult reads it back with parseTid.
     */
    fun toObservation(symptomsRecord: SymptomRecord): LC3Observation<Observation> {
        // A missing config id becomes "", which matches no config and produces empty codings.
        val codings = getSymptomCoding(symptomsRecord.symptomConfigId ?: "",symptomsRecord.isBaseLine ?: false)
        return observationBuilder.clearCodings()
            .setUserDeleted(!symptomsRecord.isActive)
            .setUserModified(symptomsRecord.responseId != null)
            .setObservationId(symptomsRecord.responseId)
            .setEffectiveDateTime(
                symptomsRecord.createdTimestamp,
                symptomsRecord.createdTimeZoneOffsetMinutes
            )
            .setIssuedDateTime(symptomsRecord.updatedTimestamp)
            .setDetails("symptom", symptomsRecord.symptomConfigId)
            .setQuantity(
                symptomsRecord.symptomValueQuantity,
                symptomsRecord.symptomValueUnit
            )
            .setDescription(symptomsRecord.symptomLevelValue)
            .setLogBookEntryId(symptomsRecord.logBookEntry)
            .setCoding(codings.first, codings.second, codings.third)
            .setIdentifier(
                LC3IdentifierEntity.SYMPTOMS_RECORD.value.buildTimestampedKey(
                    symptomsRecord.tid.toString()
                )
            )

            .build()
    }

    /**
     * Returns (system, code, display), in the order setCoding takes them. Baseline records use the
     * config's baselineCode and others use code. A missing config or missing fields give empty
     * strings.
     */
    fun getSymptomCoding(symptomId: String,isBaseLine: Boolean): Triple<String, String, String> {
        val iterator = configManager.getSymptomRecords()
        val symptomsConfig = iterator?.firstOrNull { symptomRecord ->
            symptomRecord.symptomConfigId == symptomId
        }
        return if (symptomsConfig != null) {
            val code = if (isBaseLine) symptomsConfig.baselineCode else symptomsConfig.code
            val system = symptomsConfig.system ?: ""
            val display = symptomsConfig.text ?: ""
            Triple(system,code ?: "" ,display)
        } else {
            Triple("","","")
        }
    }

    // Reads the record tid from the third "/"-separated segment of the identifier; 0 when it is not a positive number
    fun parseTid(identifier: String?): Int? {
        // A null identifier yields no parts, so the method returns 0.
        val parts = identifier?.split("/") ?: emptyList()
        try {
            // The regex accepts only positive numbers without a leading zero. For example,
            // "x/y/42" gives 42, while "x/y/007" or an identifier with only two segments gives 0.
            if (parts.getOrNull(2)?.matches("[1-9][0-9]*".toRegex()) == true) {
                return parts.getOrNull(2)?.toInt()
            }
        } catch (e: ParseException) {
        }
        return 0
    }

    /**
     * Only deletes: it removes records that are inactive and have no responseId, meaning they were
     * deleted before ever reaching the cloud. Nothing else in the list is written.
     */
    override suspend fun saveSymptoms(symptomsList: List<SymptomRecord>) {
        try {
            symptomsList.filter { !it.isActive && it.responseId == null }.run {
                if (isNotEmpty()) {
                    // Symptom has been deleted locally and not been synced. Remove it!
                    val ids = this.map { it.tid }
                    symptomRecordDao.deleteByIds(ids)
                }
            }
        } catch (e: IOException) {
            // The failure is logged and swallowed, so the caller continues as if the deletion
            // succeeded.
            Logger.warn("Failed to remove the new, already deleted, local observations. Will try again on a next sync.")
        }
    }
    /**
     * Matches the batch result to a local record by the tid parsed from the returned identifier.
     * first throws when no record has that tid. A parse result of 0 matches a record whose tid is
     * 0.
     */
    override suspend fun saveBatchResult(
        lC3BatchPostPair: LC3BatchPostPair,
        symptomsList: List<SymptomRecord>
    ) {
        if (symptomsList.isNotEmpty()) {
            val symptom =
                symptomsList.first {
                    // parseTid is evaluated again for each candidate, but it always gives the same
                    // value.
                    val bacsymptom = parseTid(lC3BatchPostPair.identifier.value)
                    it.tid == bacsymptom
                }
            symptom.isSynced = true
            // Storing the cloud id makes later uploads of this record carry setUserModified(true)
            // and the same observation id.
            symptom.responseId = lC3BatchPostPair.id
            symptom.updatedAt = Instant.now()
            symptomRecordDao.insertSymptom(symptom)
        }
    }

    /**
     * Decides whether to overwrite the first-symptom-log date setting with the date from the DAO
     * snapshot. With no stored first date, shouldUpdate stays true and the setting is always
     * written.
     */
    override suspend fun updateLastSyncedDate(latestObservationSyncedDate: ZonedDateTime?) {
        val firstDate = appSettingsRepository.getFirstSymptomLogDate()
        var shouldUpdate = true
        val latestSavedAt = symptomRecordDao.getSymptomSnapshot()
        val latestSavedAtDate = latestSavedAt?.date
        // When there is no snapshot, the offset falls back to the device's current offset.
        val latestSavedAtDateOffset = latestSavedAt?.offsetInMinutes ?: currentOffsetMinutes()
        // Only the null check on newestDate is used, in the guard below.
        val newestDate = selectDateByComparator(arrayOf(
            symptomRecordDao.getLastSyncTime().let { ZonedDateTime.ofInstant(it, ZoneId.systemDefault()) },
            latestObservationSyncedDate
        ))
        // With a stored first log date, decide from the records of that day whether it must be replaced
        if (firstDate != null) {
            // Records of the first log date's UTC day. all on an empty list is true, so a day
            // without records allows the update whenever a saved date exists.
            val firstDateRecords = symptomRecordDao.getSymptomsByDate(firstDate.toInstant().formatUtc("yyyy-MM-dd"))
            // For example, a stored first date of 10:00 and a snapshot date of 09:00 give true, so
            // the earlier snapshot replaces the stored date.
            val isFirstDateAfterSaved = latestSavedAtDate != null && firstDate.toInstant().isAfter(latestSavedAtDate)
            val isSyncedNotAfterFirst =
                latestObservationSyncedDate != null && !latestObservationSyncedDate.isAfter(firstDate)
            shouldUpdate = if (latestSavedAtDate != null || newestDate != null) {
                (latestSavedAtDate == null && isSyncedNotAfterFirst) ||
                    (latestSavedAtDate == null && latestObservationSyncedDate == null) ||
                    (latestSavedAtDate != null && firstDateRecords != null &&
                        firstDateRecords.all { it.isBaseLine == true }) ||
                    (latestSavedAtDate != null && firstDateRecords != null &&
                        firstDateRecords.all { it.isActive }) ||
                    isFirstDateAfterSaved
            } else {
                // With neither a snapshot date nor any sync date, the stored first date is kept.
                false
            }
        }
        if (shouldUpdate) {
            Logger.info("latestSavedAtDate in DB: %s", latestSavedAtDate)
            // With no snapshot, the date entry is written as null together with the fallback
            // offset.
            val appSettings = hashMapOf(
                AppSettingsKey.FIRST_SYMPTOM_LOG_DATE to latestSavedAtDate?.formatUtc(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                ),
                AppSettingsKey.FIRST_SYMPTOM_LOG_DATE_OFFSET_MINS to latestSavedAtDateOffset
            )
            appSettingsRepository.updateAppSettingsFromMap(appSettings)
        }
    }
    override fun observeSymptoms(): LiveData<List<SymptomRecord>> = symptomRecordDao.observeSymptomsByDate()
    override suspend fun getSymptomsToSync(): List<SymptomRecord> = symptomRecordDao.getSymptomsSnapshot()
    override suspend fun getRecordIdFor(symptomConfigId: String, dateTime: String): String? = symptomRecordDao.getSymptomId(symptomConfigId,dateTime)
    override fun hasSymptomsOn(date: String): Boolean = symptomRecordDao.hasSymptomOnDate(date)
    override suspend fun getSymptomsBetween(startDate: String, endDate: String): List<SymptomRecord> =
        symptomRecordDao.getSymptomsInRange(startDate, endDate)
    override suspend fun getLatestSymptom(): SymptomRecord? = symptomRecordDao.getLatestSymptom()
    override fun observeAllSymptoms(): LiveData<List<SymptomRecord>> = symptomRecordDao.observeSymptoms()
    override suspend fun getFirstSymptom(): SymptomRecord? = symptomRecordDao.getFirstSymptom()
    /**
     * Formatted without milliseconds, unlike the baseline date string below.
     */
    override suspend fun getFirstSymptomDate(): String? =
        symptomRecordDao.getFirstSymptom()?.createdTimestamp?.formatUtc("yyyy-MM-dd'T'HH:mm:ss'Z'")
    override fun getUpdatedSymptoms(): LiveData<List<SymptomRecord>> = symptomRecordDao.observeDeletedSymptoms()
    /**
     * Uses the latest creation time among baseline records, or null when there are none.
     */
    override suspend fun getSymptomBaselineDateString(): String? =
        symptomRecordDao.getAllSymptoms().filter { it.isBaseLine == true }.maxOfOrNull { it.createdTimestamp }
            ?.formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    override suspend fun getAllSymptoms(): List<SymptomRecord> = symptomRecordDao.getAllSymptoms()
    override suspend fun getLastSyncedDate(): String? = symptomRecordDao.getLatestSymptomDate()
    override suspend fun deleteSymptomsLoggedAt(createdTimestamp: Instant) {
        symptomRecordDao.deleteSymptomsLoggedAt(createdTimestamp)
    }
    override suspend fun getSymptomRecords(): List<SymptomRecord>? = symptomRecordDao.getSymptomsList()

    override suspend fun getSymptomRecordsByTimestamp(date: Instant): List<SymptomRecord> {
        val formattedDate = date.formatInstantWith("yyyy-MM-dd")
        return symptomRecordDao.getSymptomsByDate(formattedDate)
    }

    override suspend fun getSymptomCount(): Int = symptomRecordDao.getSymptomCount()
    override suspend fun clearSymptoms() = symptomRecordDao.clearSymptoms()
    /**
     * Returns early when no codings are configured. A failed (non-right) response stores nothing.
     * No corruption callback is passed, so corrupt records are stored without being reported.
     */
    suspend fun fetchBaselineSymptoms() {
        val codings = configManager.toLc3Codings() ?: return
        val observationResponse = lC3Repository.getObservationsByCode(codings)
        // The right value is cast to LC3ObservationResponse<Observation> without a check.
        if (observationResponse.isRight) {
            val records = ArrayList<SymptomRecord>()
            appendRecordsFromObservations(
                records,
                (observationResponse.right() as LC3ObservationResponse<Observation>).results
            )
            if (records.isNotEmpty()) {
                symptomRecordDao.insertSymptoms(records)
            }
            Logger.info(observationResponse.right().toString())
        }
    }
    override suspend fun getSymptomsForDate(dateString: String): List<SymptomRecord> = symptomRecordDao.getSymptomsByDate(dateString)
    /**
     * Produces one observation per record, in the same order. The shared builder requires the
     * conversions to run one after another, as this loop does.
     */
    override suspend fun mapToObservations(symptomsList: List<SymptomRecord>): List<LC3Observation<Observation>> {
        val observations = mutableListOf<LC3Observation<Observation>>()
        for (symptom in symptomsList) {
            observations.add(toObservation(symptom))
        }
        return observations
    }
    /**
     * Converts the observations, drops those already stored, and may add baseline observations
     * from the cloud. The result is inserted into the DAO before clearSymptoms runs.
     */
    override suspend fun importObservations(
            observationList: List<LC3Observation<Observation>>,
            trackCorruptedData: (String, String) -> Unit
    ): List<SymptomRecord> {
        val existingSymptoms = symptomRecordDao.getAllSymptomsSnapshot()
        val records = mutableListOf<SymptomRecord>()
        appendRecordsFromObservations(records, observationList, trackCorruptedData)
        // Matches on responseId, so a record with a null responseId is also dropped when any
        // stored record has a null responseId.
        val symptomsList = records
            .filterNot { record ->
                existingSymptoms.any { it.responseId == record.responseId }
            }.toMutableList()

        // Fetch baseline symptom data from the cloud if no baseline symptom entry is present in the new or the stored records
        if (featureFlagManager.isFeatureEnabled(ConditionFeature.SYMPTOM_BASELINE)) {
            val isBaseLineInLocalDb=  symptomsList.any{ it.isBaseLine==true }
            val isBaseLineInCloudDb=  existingSymptoms.any{ it.isBaseLine==true }
            if(!isBaseLineInLocalDb && !isBaseLineInCloudDb){
                configManager.toLc3Codings()?.let { codings ->
                    val observationResponse =
                        lC3Repository.getObservationsByCode(codings)
                    if (observationResponse.isRight) {
                        // Baseline records are appended straight to the kept list without the
                        // responseId filter. This step runs only when neither the new nor the
                        // stored records include a baseline.
                        appendRecordsFromObservations(
                            symptomsList,
                            (observationResponse.right() as LC3ObservationResponse<Observation>).results,
                            trackCorruptedData
                        )
                    }
                }
            }
        }
        if (symptomsList.isNotEmpty()) {
            symptomRecordDao.insertSymptoms(symptomsList)
        }
        symptomRecordDao.clearSymptoms()

        // Sorting with DescendingTimestampComparator applies only when there are at least two
        // records.
        if (symptomsList.size > 1) {
            symptomsList.sortWith(DescendingTimestampComparator())
        }
        // When nothing new was kept, returns every converted record, including ones already
        // stored.
        return symptomsList.ifEmpty {
            records
        }
    }
    /**
     * Returns only records whose sync status is false.
     */
    override suspend fun getPendingSymptoms(): List<SymptomRecord> =
        symptomRecordDao.getSymptomsBySyncStatus(false)
    override fun getSymptomRecordsForDayLiveData(date: Instant): LiveData<List<SymptomRecord>> {
        val formattedDate = date.formatInstantWith("yyyy-MM-dd")
        return symptomRecordDao.observeSymptomsOnDate(formattedDate)
    }
    /**
     * Looks up stored records for the local day of createdTimeStamp plus offset. If that day has
     * records, the logged symptoms take over their identities; otherwise the symptoms are inserted
     * as new. Returns false when nothing was written, such as a null list on an empty day.
     */
    override suspend fun shouldLogSymptomsAtTime(
        loggedSymptomsList: List<SymptomRecord>?,
        createdTimeStamp: Instant,
        offset: Int,
        logSymptomMode: Boolean
    ): Boolean {
        var updatedCount = 0
        var insertedCount = 0
        // This offset comes from the timestamp itself; the offset parameter is used only to find
        // the day.
        val offsetFormatted = createdTimeStamp.timezoneOffsetMinutes
        val dateString = createdTimeStamp.plusTimezoneOffset(offset).formatUtc("yyyy-MM-dd")
        val existingSymptoms = getSymptomsForDate(dateString)

        if (!existingSymptoms.isNullOrEmpty()) {
            loggedSymptomsList?.forEachIndexed { index, symptomsInfo ->
                symptomsInfo.apply {
                    isSynced = false
                    // Pairs each logged symptom with the stored record at the same index, so both
                    // lists must be in matching order; logged symptoms beyond the stored ones keep
                    // their own values.
                    existingSymptoms.getOrNull(index)?.let { existing ->
                        symptomsInfo.createdTimestamp = existing.createdTimestamp
                        symptomsInfo.dateString = existing.dateString
                        symptomsInfo.createdTimeZoneOffsetMinutes =
                            existing.createdTimeZoneOffsetMinutes
                        symptomsInfo.tid = existing.tid
                        symptomsInfo.responseId = existing.responseId
                        symptomsInfo.logBookEntry = existing.logBookEntry
                    }
                    symptomsInfo.updatedAt = Instant.now()
                }
                // insertedCount counts every logged symptom written in this branch.
                symptomRecordDao.insertSymptom(symptomsInfo)
                insertedCount++

            }
        } else {
            if(loggedSymptomsList != null) {
                if (logSymptomMode) {
                    // Every symptom in one call shares a single new log-book entry and one update
                    // time truncated to seconds.
                    val logBookEntry = UUID.randomUUID().toString()
                    val time = Instant.now().truncatedTo(ChronoUnit.SECONDS)

                    loggedSymptomsList.forEach { symptomsInfo ->
                        with(symptomsInfo) {
                            // Shadows the offset parameter; here it is the offset at the update
                            // time.
                            val offset = time.timezoneOffsetMinutes
                            this.updatedTimestamp = time
                            this.updatedTimeZoneOffsetMinutes = offset
                            this.createdTimestamp = createdTimeStamp
                            this.createdTimeZoneOffsetMinutes = offsetFormatted
                            // Stored with formatInstantWith, while the lookup above uses
                            // plusTimezoneOffset with formatUtc.
                            this.dateString = createdTimeStamp.formatInstantWith("yyyy-MM-dd")
                            this.logBookEntry = logBookEntry
                            this.isActive = true
                            this.isSynced = false
                            // tid 0 and a null responseId make each symptom a new, never-uploaded
                            // record. toObservation then sends it with setUserModified(false).
                            this.tid = 0
                            this.responseId = null
                            this.updatedAt = Instant.now()
                        }
                        // The count is overwritten on each pass, so the result reflects only the
                        // last insert's return value.
                        insertedCount = symptomRecordDao.insertSymptom(symptomsInfo).toInt()

                    }
                } else {
                    // Keeps each symptom's own tid, responseId and log-book entry, and updates
                    // only its creation time and sync fields.
                    loggedSymptomsList.forEach { symptomsInfo ->
                        with(symptomsInfo) {
                            createdTimestamp = createdTimeStamp
                            createdTimeZoneOffsetMinutes = offsetFormatted
                            this.dateString = createdTimeStamp.formatInstantWith("yyyy-MM-dd")
                            isActive = true
                            isSynced = false
                            updatedAt = Instant.now()
                        }
                        updatedCount = symptomRecordDao.insertSymptom(symptomsInfo).toInt()
                    }
                }
            }

        }
        // True when any counted write returned or added a non-zero count.
        return (updatedCount != 0 || insertedCount != 0)
    }
    /**
     * Returns the update time of the first record from getSymptomsToUpload, or null when that list
     * is empty.
     */
    override suspend fun getLastSyncTimestamp(): Instant? {
        val unsynced = getSymptomsToUpload()
        return unsynced?.firstOrNull()?.updatedTimestamp
    }
}
