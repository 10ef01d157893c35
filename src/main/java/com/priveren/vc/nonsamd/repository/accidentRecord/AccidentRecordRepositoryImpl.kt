/*
 * Stores accident records through a DAO and converts them to and from server observations.
 * Incoming observations become records, are checked against the allowed values in the
 * configuration, and are inserted unless their response id is already stored. Local records go out
 * through the shared observation builder. After a post or put, the matching record is marked
 * synced, and after a post it also gets the server id. Many methods change the passed records in
 * place before writing them back, and saveLastSyncedDate keeps the first-accident-log-date app
 * setting in step with the DAO's update and sync times.
 */
package com.priveren.vc.nonsamd.repository.accidentRecord

import androidx.lifecycle.LiveData
import accident.data.AccidentRecordDao
import app.builders.ObservationBuilder
import app.reporting.getAccidentRecord
import app.reporting.getObservationValues
import accident.repository.AccidentRepository as AccidentRecordRepository
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.parseUtcDateTime
import com.priveren.vc.common.extensions.plusTimezoneOffset
import com.priveren.vc.common.extensions.selectDateByComparator
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.nonsamd.enums.ObservationValueType
import timber.log.Timber
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

class AccidentRecordRepositoryImpl(
    private val accidentRecordDao: AccidentRecordDao,
    private val configManager: ConfigManager,
    private val observationBuilder: ObservationBuilder,
    private val appSettingsRepository: AppSettingsRepository
) : AccidentRecordRepository {

    /**
     * Appends one record per observation to the given list; a null observation list adds nothing.
     * The response id comes from the first identifier whose assigner is not the LC3 assigner. A
     * missing effective time becomes now, and missing offsets become 0. dateString is the local
     * day after the offset is applied, so 23:30 UTC with an offset of 60 falls on the next day.
     */
    private fun buildAccidentRecords(
        finalObservationMap: MutableList<AccidentRecord>,
        getObservationsResponse: List<LC3Observation<Observation>>?,
        trackCorruptedData: ((recordType: String, recordDate: String) -> Unit)?
    ) {
        // Config entry whose "accident" key holds the allowed values that markCorruptRecord checks
        // against.
        val accidentObservation = configManager.getObservationValues("accident")
        // A set, so a day that holds several corrupt records is reported only once.
        val corruptedDateOfMonths = mutableSetOf<String>()
        getObservationsResponse?.forEach { response ->
            finalObservationMap.add(
                markCorruptRecord(
                    AccidentRecord(
                        accidentValue = response.valueString,
                        responseId = response.identifiers?.firstOrNull { it.assigner != configManager.getLc3AssignerName() }?.value,
                        accidentConfigId = response.parsedDetails?.configId,
                        isActive = response.userDeleted != true,
                        isSynced = true,
                        createdTimestamp = response.effectiveDateTime ?: Instant.now(),
                        createdTimeZoneOffsetMinutes = response.effectiveTimeOffsetMinutes ?: 0,
                        updatedTimestamp = response.issued,
                        updatedTimeZoneOffsetMinutes = response.issuedOffsetMinutes ?: 0,
                        logBookEntryId = response.logBookEntryId,
                        dateString = response.effectiveDateTime
                            ?.plusTimezoneOffset(response.effectiveTimeOffsetMinutes ?: 0)
                            ?.formatUtc("yyyy-MM-dd")
                    ),
                    accidentObservation,
                    corruptedDateOfMonths
                )
            )
        }
        // Reports corrupt days only after every record is built, once per distinct day, with the
        // type name passed capitalized.
        corruptedDateOfMonths.forEach {
            trackCorruptedData?.invoke("accident".capitalizeFirstLetter(), it)
        }
    }

    /**
     * Returns the same instance, flagged as corrupt when its value is not among the configured
     * allowed values. A null value, or no "accident" entry in the config, leaves the record
     * unflagged and adds no day.
     */
    private fun markCorruptRecord(
        accidentRecord: AccidentRecord,
        accidentDetails: Map<String, Pair<ObservationValueType, List<Any?>>>,
        corruptRecordDateSet: MutableSet<String>
    ): AccidentRecord {
        accidentDetails["accident"]?.let { accidentValues ->
            val accidentValue = accidentRecord.accidentValue
            if (accidentValue != null && !accidentValues.second.contains(accidentValue)) {
                accidentRecord.isCorrupt = true
                // The day key uses ddMMMyyyy on the local time from the record's own creation
                // offset, unlike the yyyy-MM-dd dateString.
                corruptRecordDateSet.add(
                    accidentRecord.createdTimestamp.plusTimezoneOffset(accidentRecord.createdTimeZoneOffsetMinutes)
                        .formatUtc("ddMMMyyyy")
                )
            }
        }
        return accidentRecord
    }

    override suspend fun getAllAccidents(): List<AccidentRecord> {
        return accidentRecordDao.getAllRecordsSnapshot()
    }

    override fun hasAccidentOnDate(date: String): Boolean {
        return accidentRecordDao.hasRecordForDate(date)
    }

    override suspend fun getLatestAccident(): AccidentRecord? = accidentRecordDao.getLatestRecord()

    override fun observeAccidents(): LiveData<List<AccidentRecord>> {
        return accidentRecordDao.observeAllRecords()
    }
    /**
     * Matches imported records to stored ones by responseId and inserts only the unmatched. If new
     * ones exist, only those are returned; otherwise every imported record is returned. For
     * example, 3 imported with 2 already stored inserts and returns 1, while 3 imported with all 3
     * stored inserts nothing and returns all 3.
     */
    override suspend fun importObservations(
        observationList: List<LC3Observation<Observation>>,
        trackCorruptedData: (String, String) -> Unit
    ): List<AccidentRecord> {
        val importedRecords = mutableListOf<AccidentRecord>()
        buildAccidentRecords(importedRecords, observationList, trackCorruptedData)
        val existingRecords = accidentRecordDao.getAllRecords()
        val newRecords = importedRecords.filter { imported ->
            existingRecords.none { existing -> existing.responseId == imported.responseId }
        }.toMutableList()
        if (newRecords.isNotEmpty()) {
            accidentRecordDao.insertRecords(newRecords)
        }
        return if (newRecords.isNotEmpty()) newRecords else importedRecords
    }

    override suspend fun getUnsyncedAccidents(): List<AccidentRecord> {
        return accidentRecordDao.getRecordsBySyncStatus(false)
    }

     override suspend fun getAccidentsByDate(dateString: String): List<AccidentRecord> {
        return accidentRecordDao.getRecordsByDateString(dateString)
    }


    /**
     * Writes the DAO's last update time as the first accident log date, unless a parsable stored
     * date and the rules below say to keep it. With no stored date, or one that fails to parse,
     * the flag stays true and the setting is written, as null if the DAO has no update time.
     */
    override suspend fun saveLastSyncedDate(latestObservationSyncedDate: ZonedDateTime?) {
        val appSettings = appSettingsRepository.getAppSettings()
        val firstAccidentLogDate = appSettings?.firstAccidentLogDate
        var shouldWriteNewFirstAccidentLogDate = true
        val latestSavedAtDate = accidentRecordDao.getLastUpdateTime()
        // Combines the DAO sync time, shifted to the system zone, with the passed sync date
        // through selectDateByComparator.
        val latestSyncedAtDate = selectDateByComparator(arrayOf(accidentRecordDao.getLastSyncTime()?.atZone(ZoneId.systemDefault()), latestObservationSyncedDate))
        val firstAccidentLogDateZDT = if (firstAccidentLogDate != null) firstAccidentLogDate.parseUtcDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") else null
        if (firstAccidentLogDate != null && firstAccidentLogDateZDT != null) {
            val accidentsOnDate = accidentRecordDao.getRecordsByDateString(firstAccidentLogDateZDT.toInstant().formatUtc("yyyy-MM-dd"))
            // True when the stored first date is later than the newest local update.
            val isFirstAccidentLatest = latestSavedAtDate != null && firstAccidentLogDateZDT.toInstant().isAfter(latestSavedAtDate)
            // True when the passed sync date is at or before the stored first date.
            val updatedAccidentReceived = latestObservationSyncedDate != null && !latestObservationSyncedDate.isAfter(firstAccidentLogDateZDT)
            // Decides whether the stored first accident log date must be replaced
            shouldWriteNewFirstAccidentLogDate = when {
                // Branches are tried in order. With a local update time, the date is rewritten
                // when the stored day's record list is empty or has no inactive record, or when
                // the stored date is newer. Without one, it is rewritten when the sync date is at
                // or before the stored date, or when no sync date was passed.
                latestSavedAtDate == null && latestSyncedAtDate == null -> false
                latestSavedAtDate != null -> (accidentsOnDate != null && (accidentsOnDate.isEmpty() || !accidentsOnDate.any { !it.isActive })) || isFirstAccidentLatest
                updatedAccidentReceived -> true
                latestObservationSyncedDate == null -> true
                else -> false
            }
        }
        if (shouldWriteNewFirstAccidentLogDate) {
            Timber.d("latestSavedAtDate in DB: %s", latestSavedAtDate)
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(
                    AppSettingsKey.FIRST_ACCIDENT_LOG_DATE to latestSavedAtDate?.formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                )
            )
        }

    }

    /**
     * In log mode the record is inserted as new. It gets a fresh log book GUID and a null
     * responseId, so toObservation sends it unmodified, and the result is whether the insert
     * returned a nonzero row id. In edit mode the row is updated in place and the result is always
     * true, and the responseId kept marks it as modified. Both modes set the record active and
     * unsynced.
     */
    override suspend fun saveAccident(loggedAccident: AccidentRecord, logAccidentMode: Boolean): Boolean {
        val updatedTimestamp = Instant.now()
        val offSetMinutes = updatedTimestamp.timezoneOffsetMinutes
        return if (logAccidentMode) {
            val observationGuid = UUID.randomUUID().toString()
            loggedAccident.updatedTimestamp = updatedTimestamp
            loggedAccident.updatedTimeZoneOffsetMinutes = offSetMinutes
            loggedAccident.logBookEntryId = observationGuid
            loggedAccident.isActive = true
            loggedAccident.isSynced = false
            loggedAccident.responseId = null
            accidentRecordDao.insertRecord(loggedAccident).toInt() != 0
        } else {
            loggedAccident.isActive = true
            loggedAccident.isSynced = false
            accidentRecordDao.updateRecord(loggedAccident)
            true
        }
    }

    override suspend fun getUnsyncedCount(): Int {
        return accidentRecordDao.getRecordCount()
    }

    override fun observeUnsyncedAccidents(): LiveData<List<AccidentRecord>> {
        return accidentRecordDao.observeUnsyncedRecords()
    }

    /**
     * Removes only records deleted locally that never got a server id. Inactive records that have
     * a responseId stay, so their deletion can still be sent. An IOException is logged and the
     * rows are left for the next sync.
     */
    override suspend fun updateAccidents(accidentList: List<AccidentRecord>) {
        try {
            val locallyDeletedAccidents = accidentList
                .filter { !it.isActive && it.responseId == null }
                .map { it.id }
            if (locallyDeletedAccidents.isNotEmpty()) {
                accidentRecordDao.deleteByIds(locallyDeletedAccidents)
            }
        } catch (e: IOException) {
            Timber.e("Failed to remove the new, already deleted, local observations. Will try again on a next sync.")
        }
    }

    override suspend fun markBatchPosted(lC3BatchPostPair: LC3BatchPostPair, accidentList: List<AccidentRecord>) {
        if (accidentList.isNotEmpty()) {
            // Recovers the local row id from the identifier that toObservation built, and 0 means
            // no id could be read.
            val accidentId = parseRecordId(lC3BatchPostPair.identifier.value)
            // first throws NoSuchElementException when no record in the list has that id.
            val batchObservations = accidentList.first { it.id == accidentId }.apply {
                isSynced = true
                responseId = lC3BatchPostPair.id
            }
            accidentRecordDao.updateRecord(batchObservations)
        }
    }

    override suspend fun toObservations(accidentList: List<AccidentRecord>): List<LC3Observation<Observation>> =
        accidentList.map { toObservation(it) }

    /**
     * Unlike markBatchPosted, matches the record by its existing server id and sets only the
     * synced flag.
     */
    override suspend fun markBatchSynced(
        observationPutBatchId: LC3ObservationPutBatchId,
        accidentList: List<AccidentRecord>
    ) {
        if (accidentList.isNotEmpty()) {
            val batchObservations = accidentList.first {
                it.responseId == observationPutBatchId.id
            }.apply {
                isSynced = true
            }
            accidentRecordDao.updateRecord(batchObservations)
        }
    }

    override suspend fun deleteAccident(id: Int) {
        accidentRecordDao.deleteRecord(id)
    }

    override suspend fun getAccidentById(id: Int): AccidentRecord? {
        return accidentRecordDao.getRecordById(id)
    }

     /**
      * The builder is a shared instance, so its codings are cleared first. An inactive record is
      * sent as user-deleted, and one that already has a server id is sent as user-modified under
      * that id.
      */
     fun toObservation(accidentRecord: AccidentRecord): LC3Observation<Observation> {
        val (codeSystem, code, textValue) = getRecordTriple()
        return observationBuilder
                    .clearCodings()
                    .setUserDeleted(!accidentRecord.isActive)
                    .setUserModified(accidentRecord.responseId != null)
                    .setObservationId(accidentRecord.responseId)
                    .setEffectiveDateTime(
                        accidentRecord.createdTimestamp,
                        accidentRecord.createdTimeZoneOffsetMinutes
                    )
                    .setIssuedDateTime(accidentRecord.updatedTimestamp)
                    .setDetails("accident", accidentRecord.accidentConfigId)
                    .setDescription(accidentRecord.accidentValue)
                    .setLogBookEntryId(accidentRecord.logBookEntryId)
                    .setCoding(codeSystem, code, textValue)
                    .setIdentifier(LC3IdentifierEntity.ACCIDENTS_RECORD.value.buildTimestampedKey(accidentRecord.id.toString()))
                    .build()
    }

    /**
     * Reads system, code and text from the configured accident record, using an empty string for a
     * missing field or a missing config.
     */
    fun getRecordTriple(): Triple<String, String, String> {
        val accidentRecord = configManager.getAccidentRecord()
        if (accidentRecord != null) {
            return Triple(accidentRecord.system ?: "", accidentRecord.code ?: "", accidentRecord.text ?: "")
        }
        return Triple("", "", "")
    }

    // Reads the numeric record id from the third "/"-separated part of the identifier, or 0 if there is none
     fun parseRecordId(identifier: String?) = identifier?.split("/")?.getOrNull(2)?.takeIf { it.matches("[1-9][0-9]*".toRegex()) }?.toInt() ?: 0
}
