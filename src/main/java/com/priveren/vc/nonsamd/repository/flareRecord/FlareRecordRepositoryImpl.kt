/*
 * Converts flare records between the local flare table and cloud observations, and keeps the
 * first-flare start and end settings current. Incoming observations pass through
 * convertFromObservations, collectFlareRecords and validateTimeRange, are checked against stored
 * responseIds, and are inserted. Outgoing records are built by toObservation. markFlaresPosted and
 * markFlaresSynced then set isSynced, and markFlaresPosted also stores the server id. Several
 * queries limit results to the last six months, counted from the device's local date. All
 * persistent state lives behind flareRecordDao and appSettingsRepository, and the class keeps no
 * mutable state of its own.
 */
package com.priveren.vc.nonsamd.repository.flareRecord

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.extensions.capitalizeFirstLetter
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.models.Observation
import flare.FlareRepository
import dates.DateRange
import accident.data.FlareRecordDao
import logging.Logger
import app.reporting.getUserProfile
import app.builders.ObservationBuilder
import java.io.IOException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

/**
 * Every read and write goes through the injected DAO, settings repository and notification
 * manager, so behaviour depends entirely on them.
 */
class FlareRecordRepositoryImpl(
    private val flareRecordDao: FlareRecordDao,
    private val configManager: ConfigManager,
    private val observationBuilder: ObservationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val appNotificationManager: AppNotificationManager
) : FlareRepository {

    // region Collect

    private fun collectFlareRecords(
        flareRecords: MutableList<FlareRecord>,
        observations: List<LC3Observation<Observation>>?,
        trackCorruptedData: ((String, String) -> Unit)? = null
    ) {
        // Corrupt records that share a start day report only once. Every corrupt record without a
        // start adds the same empty-string entry.
        val corruptRecordDateSet = mutableSetOf<kotlin.String>()

        observations?.forEach { observation ->
            val identifier = observation.identifiers?.find { it.assigner != configManager.getLc3AssignerName() }?.value
            // A missing config id becomes an empty string rather than null.
            val id = observation.parsedDetails?.configId.orEmpty()
            // A userDeleted value of null or false both count as active.
            val active = observation.userDeleted != true

            // Epoch times
            val start = observation.effectivePeriod?.start
            val end = observation.effectivePeriod?.end
            val updated = observation.issued

            // Tz offsets
            val startOffsetMinutes = observation.effectivePeriod?.startOffsetMinutes ?: 0
            // A missing offset defaults to 0, so the day strings below are then computed in UTC.
            val endOffsetMinutes = observation.effectivePeriod?.endOffsetMinutes ?: 0
            val updatedOffsetMinutes = observation.issuedOffsetMinutes ?: 0

            val value = observation.valueString

            // Shifting the epoch by the offset and then formatting in UTC gives the user's local
            // calendar day. For example, 23:30 UTC with an offset of +60 formats as the following
            // day.
            val startDate = start
                ?.let { DateUtils.plusTimezoneOffset(it, startOffsetMinutes) }
                ?.let { DateUtils.formatUtc(it, "yyyy-MM-dd") }

            val endDate = end
                ?.let { DateUtils.plusTimezoneOffset(it, endOffsetMinutes) }
                ?.let { DateUtils.formatUtc(it, "yyyy-MM-dd") }

            val logBookEntryId = observation.logBookEntryId
            // Records that come from the server are stored as already synced.
            val isSynced = true

            // -- Build entity --
            val flareRecord = FlareRecord(
                flareConfigId = id,
                isActive = active,
                isSynced = isSynced,
                startTimestamp = start,
                endTimestamp = end,
                updatedTimestamp = updated,
                startTimeZoneOffsetMinutes = startOffsetMinutes,
                endTimeZoneOffsetMinutes = endOffsetMinutes,
                updatedTimeZoneOffsetMinutes = updatedOffsetMinutes,
                value = value,
                responseId = identifier,
                startDateString = startDate,
                endDateString = endDate,
                logBookEntryId = logBookEntryId
            )

            // -- Validation & add --
            val validFlare = validateTimeRange(flareRecord, corruptRecordDateSet)
            // Corrupt records are still added. They are only flagged through isCorrupt.
            flareRecords.add(validFlare)
        }

        // The callback runs once per distinct corrupt day, after every observation has been
        // processed. Passing no callback suppresses the reports.
        corruptRecordDateSet.forEach {
            trackCorruptedData?.invoke("flare".capitalizeFirstLetter(), it)
        }
    }

    /**
     * Mutates and returns the same instance. For example, start null is invalid; start 10 with end
     * null is valid; start 10 with end 5 is invalid; start 5 with end 5 is valid.
     */
    private fun validateTimeRange(
        flareRecord: FlareRecord,
        corruptRecordDateSet: MutableSet<String>
    ): FlareRecord {
        // A missing end is valid, a missing start or a start after the end is not
        val isValidFlareDataRange =
            flareRecord.startTimestamp?.let { from ->
                flareRecord.endTimestamp?.let { to ->
                    from <= to
                } ?: true
            } ?: false

        if (!isValidFlareDataRange) {
            flareRecord.isCorrupt = true
            // The reported key is the local start day in ddMMMyyyy format, or an empty string when
            // there is no start.
            corruptRecordDateSet.add(
                flareRecord.startTimestamp?.let {
                    DateUtils.plusTimezoneOffset(
                        it, flareRecord.startTimeZoneOffsetMinutes
                    )
                }
                    ?.let { DateUtils.formatUtc(it, "ddMMMyyyy") } ?: ""
            )
        }
        return flareRecord
    }

    // endregion

    override suspend fun updateLatestSyncedDate(latestObservationSyncedDate: ZonedDateTime?) {
        val appSettings = appSettingsRepository.getAppSettings()
        val firstFlareStartDate = appSettings?.firstFlareStartDate
        val firstFlareEndDate = appSettings?.firstFlareEndDate

        // Date six months back
        val lastSixMonthDate = LocalDate.now().minusMonths(6L)
        val lastSixMonthsDateInString =
            DateUtils.formatLocalDate(lastSixMonthDate, "yyyy-MM-dd")

        // Fetch first flare from that date
        val newFirstFlare = flareRecordDao.getFlareSnapshot(lastSixMonthsDateInString)

        // Map DB values from flare data
        val newStartDateStr = newFirstFlare?.date
            ?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        // Without a snapshot, the start offset falls back to the device's current offset.
        val startDateTzOffset = newFirstFlare?.offsetInMinutes
            ?: DateUtils.currentOffsetMinutes()
        val newEndDate = flareRecordDao.getLastUpdateTime()
        val newEndDateStr = newEndDate
            ?.let { DateUtils.formatUtc(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }

        val earliestStartTimestamp = flareRecordDao
            .getLastSyncTimeSince(lastSixMonthsDateInString)
            ?.let { ZonedDateTime.ofInstant(it, ZoneId.systemDefault()) }
        // oldestTimestamp is whichever candidate DateUtils.selectDateByComparator returns,
        // converted to an Instant. It is null if nothing is returned.
        val oldestTimestamp = DateUtils.selectDateByComparator(
            arrayOf(earliestStartTimestamp, latestObservationSyncedDate)
        )?.toInstant()

        val agoStartTimestamp = flareRecordDao.getFirstSyncTime()
            ?.let { ZonedDateTime.ofInstant(it, ZoneId.systemDefault()) }
        val agoLastReference = DateUtils.selectDateByComparator(arrayOf(agoStartTimestamp, latestObservationSyncedDate))
        val agoMostRecentTimestamp = agoLastReference?.toInstant()

        // Compare with the stored start date
        var hasStartDateChanged = firstFlareStartDate != newStartDateStr
        // A differing string alone is not final. When a stored start exists, the change is kept
        // only if a new start exists and the stored start is not before oldestTimestamp. It is
        // also kept if latestObservationSyncedDate is null or not after the stored start. With no
        // stored start, the change stands.
        if (hasStartDateChanged) {
            val existingStartDate = appSettingsRepository.getFirstFlareStartDateWithOffset()
            if (existingStartDate != null) {
                // The && short-circuits, so oldestTimestamp is read only when newStartDateStr is
                // non-null.
                val isSynchedStartDateEarlier = newStartDateStr != null
                        && !existingStartDate.toInstant().isBefore(oldestTimestamp!!)
                val isAgoEarliestDateAfterExistingStartDate = latestObservationSyncedDate
                    ?.isAfter(existingStartDate) ?: false

                hasStartDateChanged = isSynchedStartDateEarlier || !isAgoEarliestDateAfterExistingStartDate
            }
        }

        // Determine if update is needed
        var hasEndDateChanged = (firstFlareEndDate != newEndDateStr)
        // Uses the same rule as the start date, but the stored end is parsed from the settings
        // string and compared with agoMostRecentTimestamp.
        if (hasEndDateChanged) {
            val existingEndDate = firstFlareEndDate?.let {
                DateUtils.parseUtcDateTime(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            }
            if (existingEndDate != null) {
                val isSynchedEndDateEarlier = newEndDateStr != null
                        && !existingEndDate.toInstant().isBefore(agoMostRecentTimestamp!!)
                val isAgoEarliestDateAfterExistingEndDate = latestObservationSyncedDate
                    ?.isAfter(existingEndDate) ?: false

                hasEndDateChanged = isSynchedEndDateEarlier || !isAgoEarliestDateAfterExistingEndDate
            }
        }

        // Holds only the keys that changed. An empty map means nothing is written.
        val latestSavedAtDate = hashMapOf<AppSettingsKey, Any?>()

        // Update if there's a change
        if (hasStartDateChanged) {
            // newStartDateStr can be null, and in that case null is stored for the start setting.
            latestSavedAtDate[AppSettingsKey.FIRST_FLARE_START_DATE] = newStartDateStr
            latestSavedAtDate[AppSettingsKey.FIRST_FLARE_START_DATE_OFFSET_MINS] = startDateTzOffset
            // Epoch millis for the reminder payload. It is null when there is no new start.
            val firstFlareStartTimestamp = newStartDateStr?.let {
                DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toInstant()?.toEpochMilli()
            }

            // The reminder broadcast goes out whenever the start is judged changed, before the
            // settings are persisted.
            appNotificationManager.sendScheduleBroadcast(
                eventLogged = EventLogged.TOPICAL_REMINDER,
                NotificationPayload(dosageDate = firstFlareStartTimestamp)
            )
        }

        if (hasEndDateChanged) {
            latestSavedAtDate[AppSettingsKey.FIRST_FLARE_END_DATE] = newEndDateStr
        }

        if (latestSavedAtDate.isEmpty()) {
            return
        }
        Logger.log("latestSavedAtDate in DB: $latestSavedAtDate")
        appSettingsRepository.updateAppSettingsFromMap(latestSavedAtDate)
    }

    // region Operations

    override suspend fun getFlareRecords(): List<FlareRecord> {
        // Get flare from last 6 months
        val lastSixMonthDate = LocalDate.now().minusMonths(6L)
        // The cutoff is passed as a yyyy-MM-dd string to the DAO query.
        val date = DateUtils.formatLocalDate(lastSixMonthDate, "yyyy-MM-dd")
        return flareRecordDao.getFlaresSince(date)
    }

    /**
     * Parses the observations, inserts the records not yet stored and returns them
     */
    override suspend fun convertFromObservations(
        observationList: List<LC3Observation<Observation>>,
        trackCorruptedData: (String, String) -> Unit
    ): List<FlareRecord> {
        // -- 1. Collect flare records --
        val parsed = mutableListOf<FlareRecord>()
        // Every observation is parsed, including corrupt ones, before any database check.
        collectFlareRecords(parsed, observationList, trackCorruptedData)

        // -- 2. Check existing in DB --
        val existingResponseIds = flareRecordDao.getAllFlares()

        // For example, with parsed responseIds A and B and a stored B, only A remains. A parsed
        // record with a null responseId is dropped if any stored record also has a null
        // responseId.
        val toInsert = parsed.filter { new ->
            existingResponseIds.none { it.responseId == new.responseId }
        }.toMutableList()

        // -- 3. Insert non-duplicates --
        if (toInsert.isNotEmpty()) {
            // Only new records are inserted. If none are new, the caller gets every parsed record
            // back instead.
            flareRecordDao.insertFlares(toInsert)
        }

        // -- 4. Return inserted records, or all parsed ones when none were new --
        return if (toInsert.isNotEmpty()) toInsert else parsed
    }

    override suspend fun getLoggedDatesExcluding(entryIdToExclude: String): List<DateRange<LocalDate>> {
        val list = mutableListOf<DateRange<LocalDate>>()
        // Locale.ROOT keeps parsing independent of the device locale.
        val formatter = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd",
            Locale.ROOT
        )

        // Rows whose start or end cannot be parsed are logged and skipped, so one bad row does not
        // fail the whole list.
        flareRecordDao.getEntriesExcluding(entryIdToExclude).forEach {
            try {
                val startDate = LocalDate.parse(it.start, formatter)
                val endDate = LocalDate.parse(it.end, formatter)
                list.add(DateRange(startDate, endDate))
            } catch (x: Exception) {
                Logger.log("ignore flare with invalid date range")
            }
        }
        return list
    }

    /**
     * logFlareMode true creates a new record and false updates the passed one. Both paths set
     * isSynced to false so the record is picked up for upload.
     */
    override suspend fun saveFlare(loggedFlare: FlareRecord, logFlareMode: Boolean): Boolean {
        val currentInstant = Instant.now()
        val currentOffsetInMin = DateUtils.timezoneOffsetMinutes(currentInstant)
        var status = 1L
        if (logFlareMode) {
            // A fresh logbook id is generated for each newly logged flare.
            val logBookEntryId = UUID.randomUUID().toString()
            loggedFlare.updatedTimestamp = currentInstant
            loggedFlare.updatedTimeZoneOffsetMinutes = currentOffsetInMin
            loggedFlare.logBookEntryId = logBookEntryId
            loggedFlare.isSynced = false
            // Clearing responseId makes toObservation treat the record as new (userModified false,
            // no observation id). It also keeps deleteFlares eligible for the record once it is
            // inactive.
            loggedFlare.responseId = null
            status = flareRecordDao.insertFlare(loggedFlare)
        } else {
            loggedFlare.isSynced = false
            flareRecordDao.updateFlare(loggedFlare)
        }
        // The update path leaves status at 1 and so always returns true. The insert path returns
        // false only when insertFlare returns 0.
        return status.toInt() != 0
    }

    override suspend fun markFlaresSynced(
        observationPutBatchId: LC3ObservationPutBatchId,
        flareList: List<FlareRecord>
    ) {
        if (flareList.isNotEmpty()) {
            // first throws NoSuchElementException when no record's responseId equals the batch id,
            // so the list must contain the matching record.
            val matched = flareList.first { it.responseId == observationPutBatchId.id }
            matched.isSynced = true
            flareRecordDao.updateFlare(matched)
        }
    }

    override suspend fun deleteFlares(flareList: List<FlareRecord>) {
        try {
            // Only inactive records that were never given a server id are removed locally. An
            // IOException is logged and swallowed.
            val flaresToRemove = flareList.filter { !it.isActive && it.responseId == null }
            if (flaresToRemove.isNotEmpty()) {
                flareRecordDao.deleteByIds(flaresToRemove.map { it.id })
            }
        } catch (e: IOException) {
            Logger.warn(
                ("Failed to remove the new, already deleted, local" +
                        " observations. Will try again on a next sync.")
            )
        }
    }

    override fun observeFlares(): LiveData<List<FlareRecord>> = flareRecordDao.observeFlaresByDate()

    /**
     * Each record is built separately, and the account info is read once per record.
     */
    override suspend fun convertToObservations(flareList: List<FlareRecord>): List<LC3Observation<Observation>> =
        flareList.map { toObservation(it) }

    /**
     * Returns the later of the two DAO instants, or null when both are null.
     */
    override suspend fun getLastSyncTime(): Instant? =
        listOfNotNull(
            flareRecordDao.getLastCreatedTime(),
            flareRecordDao.getLastSyncTime()
        ).maxOrNull()

    /**
     * Returns true if any flare falls in the window from startDate to DateUtils.plusDays2 of it
     * with 31, or if any flare exists before startDate. A null or unparseable start returns false.
     */
    override suspend fun hasFlaresStartingFrom(startDate: String?): Boolean {
        if (startDate == null) {
            return false
        }

        try {
            // Uses the stored first-flare offset, falling back to the device's current offset.
            val offsetMins = appSettingsRepository.getAppSettings()
                ?.firstFlareStartDateOffsetMinutes
                ?: DateUtils.currentOffsetMinutes()

            val startDateOfMonth = DateUtils.parseZonedDateTime(
                startDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                offsetMins
            )
            val endDateOfMonth = DateUtils.plusDays2(startDateOfMonth, 31)

            val endDateString = DateUtils.formatZonedDateTime(
                endDateOfMonth,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )

            // Both queries receive the original startDate string, not a reformatted one.
            return flareRecordDao.hasFlareInRange(startDate, endDateString) ||
                    flareRecordDao.existsBeforeDate(startDate)

        } catch (e: Exception) {
            Logger.log("invalid date format")
            return false
        }
    }

    override suspend fun getUnsyncedFlares(): List<FlareRecord> =
        flareRecordDao.getFlaresBySyncStatus(false)

    override suspend fun hasUnsyncedFlares(): Boolean {
        // Get flare from last 6 months
        return flareRecordDao.existsBeforeDate(
            DateUtils.formatLocalDate(
                LocalDate.now().minusMonths(6L),
                "yyyy-MM-dd"
            )
        )
    }

    override suspend fun markFlaresPosted(
        batchPostPair: LC3BatchPostPair,
        flareList: List<FlareRecord>
    ) {
        if (flareList.isNotEmpty()) {
            // The local id is recovered from the posted identifier. parseFlareId yields 0 for an
            // unreadable value, and first throws if no record matches.
            val matched = flareList.first {
                it.id == parseFlareId(batchPostPair.identifier.value)
            }
            matched.isSynced = true
            // Storing the server id makes later uploads of this record go out as modifications of
            // that observation.
            matched.responseId = batchPostPair.id
            flareRecordDao.updateFlare(matched)
        }
    }

    override suspend fun deleteFlare(id: Int) {
        flareRecordDao.deleteFlare(id)
    }

    /**
     * This is not a suspend function, so the DAO query runs on the caller's thread. Only flares
     * from the last six months count.
     */
    override fun isDateLogged(date: String): Boolean {
        // Get flare from last 6 months
        val loggedDate = flareRecordDao.hasFlareOnDate(
            date,
            DateUtils.formatLocalDate(
                LocalDate.now().minusMonths(6L),
                "yyyy-MM-dd"
            )
        )

        return loggedDate
    }

    override suspend fun getLatestFlare(): FlareRecord? =
        flareRecordDao.getLatestFlare()

    override fun observeLoggedFlares(): LiveData<List<FlareRecord>> =
        flareRecordDao.observeFlaresUnsynced()

    /**
     * Observes every flare without the date ordering used by observeFlares.
     */
    override fun getAllFlares(): LiveData<List<FlareRecord>> = flareRecordDao.observeAllFlares()

    /**
     * Uses the same DAO query as observeLoggedFlares.
     */
    override fun getUpdatedFlares(): LiveData<List<FlareRecord>> = flareRecordDao.observeFlaresUnsynced()

    // max(startTimestamp) of the active flares; the query gives null on an empty table.
    override suspend fun getLatestFlareDate(): Instant? = flareRecordDao.getLastCreatedTime() as Instant?

    override suspend fun getFirstFlare(): FlareRecord? =
        flareRecordDao.getFlareByDate(
            DateUtils.formatLocalDate(
                LocalDate.now().minusMonths(6L),
                "yyyy-MM-dd"
            )
        )

    /**
     * The count comes straight from the DAO with no six-month limit.
     */
    override suspend fun getFlareCount(): Int =
        flareRecordDao.getFlareCount()

    override suspend fun getFlareById(id: Int): FlareRecord? =
        flareRecordDao.getFlareById(id)

    // end region

    // region Convert Methods

    /**
     * Format flare as observation
     */
    fun toObservation(flareRecord: FlareRecord): LC3Observation<Observation> {
        // The Triple holds the profile's system, code and text in that order, and they are passed
        // to setCoding in that order.
        val (firstName, lastName, email) = getAccountInfo()

        // The builder is a shared field, so each build starts from clearCodings before every field
        // is set. userDeleted is the inverse of isActive.
        return observationBuilder.clearCodings()
            .setUserDeleted(!flareRecord.isActive)
            .setUserModified(flareRecord.responseId != null)
            .setObservationId(flareRecord.responseId)
            .setPeriod(
                flareRecord.startTimestamp,
                flareRecord.endTimestamp,
                flareRecord.startTimeZoneOffsetMinutes,
                flareRecord.endTimeZoneOffsetMinutes
            )
            .setIssuedDateTime(flareRecord.updatedTimestamp)
            .setDetails("flare", flareRecord.flareConfigId)
            .setDescription(flareRecord.value)
            .setLogBookEntryId(flareRecord.logBookEntryId)
            .setCoding(firstName, lastName, email)
            .setIdentifier(
                LC3IdentifierEntity.FLARE_RECORD.value.buildTimestampedKey(
                    flareRecord.id.toString()
                )
            )
            .build()
    }

    /**
     * A missing profile or missing field becomes an empty string, so setCoding never receives
     * null.
     */
    fun getAccountInfo(): Triple<String, String, String> {
        val profile = configManager.getUserProfile()

        return if (profile != null) {
            Triple(profile.getSystem() ?: "", profile.getCode() ?: "", profile.getText() ?: "")
        } else {
            Triple("", "", "")
        }
    }

    /**
     * Reads the third "/"-separated segment. For example, "a/b/42" gives 42, while "a/b/042",
     * "a/b/0", "a/b" and null all give 0.
     */
    fun parseFlareId(identifier: String?): Int =
        identifier?.split("/")?.getOrNull(2)
            ?.takeIf { it.matches(Regex("[1-9][0-9]*")) } // Ensures it's a valid number
            ?.toInt() ?: 0

    // endregion
}
