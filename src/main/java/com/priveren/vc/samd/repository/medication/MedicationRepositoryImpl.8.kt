/*
 * Acts as the DosageRepository by combining local DAOs, preferences, app settings and a remote LC3
 * repository. Local infusion writes are followed by syncService.initiateSync so the change can be
 * uploaded. getMedicationAdministrationFromLC3 reads remote administrations, stores a last-fetched
 * marker, and groups the records by phase type before persisting them. phaseSwitchToInjection
 * marks infusion schedules as deleted remotely first and changes local copies only after the
 * remote call succeeds.
 */
package com.priveren.vc.samd.repository.medication

import app.analytics.ErrorDoseRepository
import androidx.lifecycle.LiveData
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.distinctLiveData
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.samd.enums.MedicationPhase
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.ResourceDao
import app.dao.UserEventsDao
import app.lc3.LillyCloudRepository
import logging.Logger
import app.medication.DosageRepository
import oa.MedAdminRecordsModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Parameter names do not follow their types: dosageProfileDao holds the LillyCloudRepository used
 * for remote reads and updates, and deviceSyncService holds the ErrorDoseRepository.
 */
class MedicationRepositoryImpl(
    private val dosageProfileDao: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val eventMapper: ResourceDao,
    private val adminBuilderFactory: DosageProfileBuilder,
    private val adminBuilder: MedicationAdministrationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val syncService: LC3SyncService,
    private val deviceSyncService: ErrorDoseRepository,
    private val infusionScheduleDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    companion object

    /**
     * Error doses are handed straight to deviceSyncService, and no syncService.initiateSync call
     * follows here, unlike the infusion writes below.
     */
    override suspend fun insertErrorDose(errorDosesReceived: ErrorDosesReceived) {
        deviceSyncService.insertErrorDose(errorDosesReceived)
    }

    override suspend fun getInfusionSchedulesOnDate(currentDate: Long): List<UserEventsInfusionSchedule> =
        infusionScheduleDao.getInfusionSchedulesForDate(currentDate)

    override fun getDosageStartDate(): Long? {
        val dosageDate = dosageDao.getNewestDosageDate()
        val infusionDate = infusionDao.getNewestInfusionTimestamp()

        // Returns the earlier of the two timestamps and ignores a missing one: dosage 1000 with
        // infusion 900 gives 900, dosage 1000 with no infusion gives 1000, and null only when both
        // are missing.
        return listOfNotNull(dosageDate, infusionDate).minOrNull()
    }

    override suspend fun getMedicationAdministrationFromLC3(
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
    ): Either<Failure, MedAdminRecordsModel> {
        val results = dosageProfileDao.getMedicationAdministrations(
            1,
            1,
            false,
            startDateTime = startDateTime.toInstant().toString(),
            endDateTime = endDateTime.toInstant().toString(),
            userDeleted = false,
        )
        if (results.isRight) {
            // The marker is written only on success, so a failed call keeps the previous value.
            // Truncating to seconds drops any fraction, so an end time of 10:00:05.750Z is saved
            // as 10:00:05Z.
            preferenceManager.putValue(
                "DosagesLastFetchedDate",
                endDateTime.toInstant().truncatedTo(ChronoUnit.SECONDS).toString()
            )
            // This default is returned when the response carries no result list, leaving both
            // record fields null.
            var response = MedAdminRecordsModel(null, null)
            results.right().results?.let { medicationAdministrations ->
                // Records without a supporting-information type are treated as injection phase records
                val groupedMedAdmin = medicationAdministrations.groupBy { medAdmin ->
                    medAdmin.parsedSupportingInformation?.type ?: MedicationPhase.INJECTION_PHASE.currentPhase
                }
                // Both save calls receive the same grouped map, so each call picks out its own
                // phase entries from one shared grouping.
                response = MedAdminRecordsModel(
                    medAdminRecords = saveMedAdminRecords(groupedMedAdmin),
                    infusionRecords = saveMedAdminRecordsToInfusionData(groupedMedAdmin)
                )
            }
            return Either.Right(response)
        }
        Logger.error("Error while getting med admin details from lc3 getMedicationAdministrations:")
        // The failure is passed on unchanged, and no fetch marker is stored on this path.
        return Either.Left(results.left())
    }

    override fun getInfusionsLiveData(): LiveData<List<Infusion>> =
        infusionDao.observeUpcomingInfusions().distinctLiveData()

    override suspend fun isDoseLoggedForDay(selectedDate: Long?): Boolean =
        isInfusionLoggedForSelectedDay(selectedDate)

    override suspend fun updateInfusion(infusion: Infusion) {
        infusionDao.updateInfusion(infusion)
        // Sync is started after the local update, so the upload sees the updated row.
        syncService.initiateSync()
    }

    override suspend fun getDosageByStatus(serialNumber: String, dosageStatus: String): Dosage? =
        dosageDao.getDosageBySerialAndStatus(serialNumber, dosageStatus)

    override suspend fun insertInfusion(infusion: Infusion) {
        val appSetting = appSettingsRepository.getAppSettings()
        // The comparison with true also skips the reset when no app settings exist yet.
        if (appSetting?.confirmOngoingInfusionPAC == true) {
            appSettingsRepository.updateAppSettingsFromMap(hashMapOf(AppSettingsKey.CONFIRM_ONGOING_INFUSION_PAC to false))
        }
        // The flag is cleared before the infusion is stored and synced.
        infusionDao.insertInfusion(infusion)
        syncService.initiateSync()
    }

    override suspend fun phaseSwitchToInjection() {
        // Marks every stored infusion schedule as deleted in LC3 and keeps the synced state locally
        infusionScheduleDao.getUpcomingInfusionSchedules()?.forEach { event ->
            val updatedEvent = buildLC3UserEvent(event, event.eventValue?.toMap())
            // The deleted flag is set on the built LC3 event first, so the remote record is
            // changed before the local one.
            updatedEvent.userDeleted = true
            val lc3Id = event.lc3Id.orEmpty()
            val result = dosageProfileDao.updateUserEvent(lc3Id, updatedEvent)
            // When the remote update fails, the local schedule is left as it was and keeps its
            // previous deleted and sync values.
            if (result.isRight) {
                event.userDeleted = updatedEvent.userDeleted ?: false
                event.sync = result.isRight
                // Inside this branch sync is always true, and the schedule is saved through the
                // same insert-based write as updateInfusionSchedule.
                updateInfusionSchedule(event)
            }
        }
    }

    override suspend fun saveSwitchPhaseEvent(switchPhaseUserEvents: SwitchPhaseUserEvents) {
        // Long.MIN_VALUE is earlier than any real timestamp, so any comparison against this stored
        // dismiss time treats it as long past.
        preferenceManager.putValue("pref_key_dismiss_card_time", Long.MIN_VALUE)
        userEventsDao.updateSwitchPhaseEvents(switchPhaseUserEvents)
    }

    override suspend fun getInfusionSchedulesForDay(selectedDay: Long): List<UserEventsInfusionSchedule> {
        // Both bounds come from the same day, so any time on that day returns that day's
        // schedules.
        val from = DateUtils.startOfDayMillis(selectedDay)
        val to = DateUtils.endOfDayMillis(selectedDay)
        return infusionScheduleDao.getInfusionSchedulesInRange(from, to)
    }

    override suspend fun getAllInfusionSchedules(): List<UserEventsInfusionSchedule> =
        infusionScheduleDao.getAllInfusionSchedules()

    override suspend fun updateInfusionSchedule(userEvent: UserEventsInfusionSchedule) {
        infusionScheduleDao.insertInfusionSchedule(userEvent)
    }

    override suspend fun getDosageSchedule(): UserEventsDosageSchedule? =
        userEventsDao.getLatestDosageScheduleEvent()
}
