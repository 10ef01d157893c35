package com.priveren.vc.samd.repository.medication

import lorridex.LorriDexRepository
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.ResourceDao
import app.medication.DosageRepository
import java.util.UUID

class MedicationRepositoryImpl(
    private val dosageDao: DosageDao,
    private val conditionsDao: ConditionsDao,
    private val resourceDao: ResourceDao,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val syncService: LC3SyncService,
    private val lorriDexRepository: LorriDexRepository
) : DosageRepository {

    /**
     * Logs the dose details based on the provided parameters.
     *
     * @param doseDate The date on which the dose was administered.
     * @param doseLogType The type of logbook entry for the dose.
     * @param dosageModel The dose model containing dose details.
     * @param serialNumber The serial number associated with the dose.
     * @param eventDate The date of the device event, if any.
     * @param sync Indicates whether to sync the logged dose with the cloud.
     * @param isActive Indicates whether the logged dose entry is active.
     */
    override suspend fun logDetectedDose(
        doseDate: Long,
        doseLogType: LC3DosageLogType?,
        dosageModel: Dosage,
        serialNumber: String?,
        eventDate: Long?,
        sync: Boolean,
        isActive: Boolean
    ) {
        // Only the first component of the date check is used; it says whether the given date is a
        // loading-dose day.
        val (isTodaysLoadingDose) = checkDoseForDate(doseDate)
        // A fresh random id is made on every call, so logging the same dose twice gives two
        // separate logbook entries.
        val logBookEntryIdValue: String = UUID.randomUUID().toString()

        // A loading dose is only flagged when a log type is given
        val isLoadingDoseValue: Boolean =
            (doseLogType?.let { isTodaysLoadingDose } ?: false)

        // Prepare Dose Object
        constructDoseObject(
            dosageModel,
            doseLogType,
            doseDate,
            isLoadingDoseValue,
            logBookEntryIdValue,
            serialNumber,
            eventDate,
            isActive
        )
        // The dose is stored before the device update and sync, so a failure in those later steps
        // still leaves the dose saved.
        upsertDosage(dosageModel)

        // The device record is touched only when a serial number is given; manually logged doses
        // skip it.
        serialNumber?.let {
            lorriDexRepository.updateBySerialNumber(it)
        }
        // Callers that pass sync as false keep the dose local until some later sync picks it up.
        if (!sync) return
        syncService.initiateSync()
    }
    /**
     * Retrieves the maximum number of injections allowed per day.
     *
     * @return The configured maximum, or 2 when none is configured.
     */
    override suspend fun getMaxInjectionsPerDay(): Int {
        val configHash = conditionsDao.getLatestConditionsHash()
        val doseCount = configManager.getNoOfInjectionsAllowedPerDay(configHash)
        // With no configured limit for the latest conditions hash, two injections per day are
        // allowed.
        return doseCount ?: 2
    }

    /**
     * Builds a user event from the given dosage schedule and posts it.
     */
    override suspend fun postAdjustScheduleUserEventCall(userEvent: UserEventsDosageSchedule): Either<Failure, Boolean> {

        // A null event value gives a null map, which is still passed on to build the event.
        var map = userEvent.eventValue?.toMap(conditionsDao.getLatestConditionsHash())
        var event = buildUserEvent(userEvent, map)
        return createUserDosageEvent(event, userEvent)
    }

    companion object
}
