/*
 * Implements the dosage repository on top of the DAOs, preferences and app settings it is given.
 * Infusion-phase medication administration records are turned into Infusion rows, dropping
 * user-deleted ones and those whose cloud identifier is already in the infusion table. The sync
 * status of each SyncType is kept as one JSON map in preferences and updated by read-modify-write.
 * The first dosage log date in app settings is rewritten only when a check against the stored
 * plan-stage date, the last fetch date and the oldest stored timestamps calls for it. The
 * remaining members forward single calls to a DAO.
 */
package com.priveren.vc.samd.repository.medication

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.UserEventsDao
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.medication2.MedicationAdministrationBuilder
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.SyncType
import com.priveren.vc.common.extensions.formatInstantWith
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.parseLocalDate
import com.priveren.vc.common.extensions.parseZonedDateTime
import com.priveren.vc.common.extensions.selectDateByComparator
import com.priveren.vc.common.extensions.toEpochMillisRange
import com.priveren.vc.common.extensions.toJsonString
import com.priveren.vc.common.extensions.toZonedDateTime2
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.MedicationPhase
import logging.Logger2
import java.util.EnumMap

class MedicationRepositoryImpl(
    private val dosageProfileDao: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val dosageProfileRepository: ProgramDao,
    private val userEventsDao: UserEventsDao,
    private val eventMapper: ResourceDao,
    private val adminBuilder: MedicationAdministrationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val syncService: LC3SyncService,
    private val infusionDao: InfusionDao,
) : DosageRepository {
    companion object {
        /**
         * Preference key holding the JSON map of SyncType to Boolean written by
         * saveMedicationSyncStatus.
         */
        private const val SYNC_STATUS = "sync_status"
        private const val DOSAGE_LAST_FETCHED_DATE = "DosagesLastFetchedDate"
        /**
         * Used both to parse the stored plan-stage date and to format the saved log date, so both
         * strings carry a literal 'Z' rather than a parsed offset.
         */
        private const val UTC_DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    }

    /**
     * Returns null when no usable record exists, otherwise the rows actually inserted, which can
     * be an empty list when every candidate was already stored.
     */
    suspend fun saveMedAdminRecordsToInfusionData(groupedMedAdmin: Map<String, List<LC3MedicationAdministration<SupportingInformation>>>?): List<Infusion>? {
        // Records with no effectiveDateTime fall under a null day key; they are still converted
        // below because every group is walked.
        val groupedInfusionBy = groupedMedAdmin?.get(MedicationPhase.INFUSION_PHASE.currentPhase)?.groupBy {
                medAdmin -> medAdmin.effectiveDateTime?.formatInstantWith("yyyy-MM-dd")
        }
        val infusionToBeIns = mutableListOf<Infusion>()

        groupedInfusionBy?.forEach { entry ->
            entry.value.forEach { infusionData ->
                if (infusionData.userDeleted != true) {
                    val infusionId = Infusion(
                        date = infusionData.effectiveDateTime?.toEpochMilli(),
                        timeOffset = infusionData.effectiveTimeOffsetMinutes,
                        isStatus = true,
                        lc3IdentifierId = infusionData.identifiers?.firstOrNull {
                            it.assigner == "Lilly"
                        }?.value,
                        creationDate = infusionData.issued?.toEpochMilli(),
                        creationTimeOffset = infusionData.issuedOffsetMinutes,
                        shouldSync = true,
                        identifier = infusionData.logBookEntryId,
                        supportingInfo = infusionData.parsedSupportingInformation,
                    )
                    infusionToBeIns.add(infusionId)
                }
            }
        }

        if (infusionToBeIns.isEmpty()) return null

        // Sorting happens before the duplicate filter, so the inserted and returned list keeps the
        // comparator's order.
        if (infusionToBeIns.size > 1) {
            infusionToBeIns.sortWith(InfusionDateComparator())
        }
        val finalInfusionToBeInserted = mutableListOf<Infusion>()
        // All stored infusions are loaded once and scanned for each candidate, so the cost grows
        // with stored rows times candidates.
        val infusionsInDb = infusionDao.getAllInfusions()
        infusionToBeIns.forEach {
            // A candidate is kept only if no stored row has an equal lc3IdentifierId; Kotlin's !=
            // treats two nulls as equal, so a null-identifier candidate is dropped whenever any
            // stored row also has a null identifier.
            if (infusionsInDb.all { infusionInDb -> infusionInDb.lc3IdentifierId != it.lc3IdentifierId  })finalInfusionToBeInserted.add(
                it
            )
        }
        infusionDao.insertInfusions(finalInfusionToBeInserted)
        return finalInfusionToBeInserted
    }

    override suspend fun getSwitchPhaseEvent(): SwitchPhaseUserEvents? = userEventsDao.getCurrentSwitchPhase()

    override suspend fun deleteDosageById(id: Long) {
        dosageDao.deleteDosage(id)
    }

    fun saveMedicationSyncStatus(syncStatus: Boolean) {
        // Reads the existing map first so that entries for other sync types survive; a missing
        // preference starts from an empty EnumMap.
        val syncStatusMap : MutableMap<SyncType, Boolean> = preferenceManager.getString(SYNC_STATUS)?.let {
            Gson().fromJson<HashMap<SyncType, Boolean>>(it, SyncTypeMapType().type)
        } ?: EnumMap(SyncType::class.java)

        syncStatusMap.put(SyncType.SYNC_MEDICATION, syncStatus)
        preferenceManager.putValue(SYNC_STATUS, syncStatusMap.toJsonString())
    }

    /**
     * Falls back to an empty string when no program is selected, so callers never get null.
     */
    override fun getSerialNumber() = configManager.selectedProgramId ?: ""

    override fun getDosagesSinceLastVisit(lastTimeVisited: Long): LiveData<List<Dosage>> {
        // distinctUntilChanged keeps observers from being notified when a new query result equals
        // the previous list.
        return dosageDao.observeDosesSinceVisit(lastTimeVisited).distinctUntilChanged()
    }

    suspend fun saveOldestLoggedRecordInAppSettings() {
        // Null when the plan-stage string is missing, which skips the whole check below and forces
        // a write.
        val lastTimeOfCheck = appSettingsRepository.medPlanStageString?.parseLocalDate(UTC_DATE_PATTERN)
        val oldestSyncedActiveRecordDate = arrayOf(
            dosageDao.getOldestActiveDosageTimestamp()?.toZonedDateTime2(),
            dosageDao.getOldestActiveDosageTimestampByType(DosageType.TOPICAL.type)?.toZonedDateTime2(),
            infusionDao.getOldestActiveInfusionTimestamp()?.toZonedDateTime2()
        ).selectDateByComparator()
        val oldestRecordDate = arrayOf(
            dosageDao.getOldestDosageTimestamp()?.toZonedDateTime2(),
            dosageDao.getOldestDosageTimestampByType(DosageType.TOPICAL.type)?.toZonedDateTime2(),
            infusionDao.getOldestInfusionTimestamp()?.toZonedDateTime2()
        ).selectDateByComparator()
        // Without a stored check date the oldest record date is always saved
        var isSyncRequired = true
        if(lastTimeOfCheck != null){
            val lastTimeSynced = preferenceManager.getString(DOSAGE_LAST_FETCHED_DATE)?.parseZonedDateTime()
            val syncDateFrom = arrayOf(
                lastTimeSynced,
                oldestRecordDate
            ).selectDateByComparator()?.toLocalDate()

            // The check day becomes a millisecond range whose first and second values bound both
            // DAO queries.
            val dayRange = lastTimeOfCheck.toEpochMillisRange()
            // all on an empty list is true, so a day with no logs counts as active; a null query
            // result fails the == true test and counts as inactive.
            val areLoggedRecordsActive =
                dosageDao.getDosagesBetween(dayRange.first, dayRange.second)?.all { it.isActive == true } == true &&
                    infusionDao.getInfusionsBetween(dayRange.first, dayRange.second)?.all { it.isActive == true } == true
            val isCheckAfterOldestActiveRecord =
                oldestSyncedActiveRecordDate != null && lastTimeOfCheck.isAfter(oldestSyncedActiveRecordDate.toLocalDate())
            // True when the chosen sync start date is the check day or earlier; for a check on 10
            // March, a sync date of 10 March gives true and 11 March gives false.
            val isSyncDateOnOrBeforeCheck = syncDateFrom != null && !syncDateFrom.isAfter(lastTimeOfCheck)

            isSyncRequired = (oldestSyncedActiveRecordDate != null || oldestRecordDate != null) &&
                (oldestSyncedActiveRecordDate == null && isSyncDateOnOrBeforeCheck ||
                    oldestSyncedActiveRecordDate != null && areLoggedRecordsActive ||
                    isCheckAfterOldestActiveRecord)

            // This assignment decides the outcome: a write happens when the check falls after the
            // oldest active record's date, or when the sync start date is on or before the check
            // day.
            isSyncRequired = isCheckAfterOldestActiveRecord || isSyncDateOnOrBeforeCheck && !isCheckAfterOldestActiveRecord
        }
        if(!isSyncRequired) return

        Logger2.logger.debug("oldestSyncedActiveRecordDate in DB: %s", oldestSyncedActiveRecordDate)

        // Writes null for the key when no active record timestamp was found.
        appSettingsRepository.updateAppSettingsFromMap(
            hashMapOf(
                AppSettingsKey.FIRST_DOSAGE_LOG_DATE to oldestSyncedActiveRecordDate?.toInstant()?.formatUtc(UTC_DATE_PATTERN),
            ),
        )
    }

    override suspend fun getInfusionById(id: Long) = infusionDao.getInfusionById(id)

    override suspend fun updateDosageSchedules(dosageScheduleList: List<UserEventsDosageSchedule>) {
        userEventsDao.updateDosageScheduleEvents(dosageScheduleList)
    }

    suspend fun upsertDosage(dosage: Dosage) {
        dosage.apply {
            // An id of 0 marks an unsaved dosage; the id returned by the insert is written back,
            // so the caller's object then refers to the stored row.
            if (this.id == 0L) {
                this.id = dosageDao.insertDosage(this@apply)
            } else {
                dosageDao.updateDosage(this@apply)
            }
        }
    }
}
