/*
 * Works out upcoming dose dates and plan details from the stored schedule, and sends active dosage
 * and infusion records to LC3. Each scheduling method passes getScheduleInformation a flag saying
 * whether a dose is already logged, then hands a non-null result to NextDosageProvider or
 * DosageProvider. The sync method builds one administration per active record, then submits the
 * whole batch in one call.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.digh.ltshared.medical.dosage.NextDosageProvider
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.DosageDao
import app.dao.InfusionDao
import app.medication.DosageRepository
import app.medication2.DosageProfileBuilder

/**
 * Dose scheduling and syncing of dosage and infusion records to LC3.
 * Implements [DosageRepository].
 */
class MedicationRepositoryImpl(
    private val dosageDao: DosageDao,
    private val adminBuilderFactory: DosageProfileBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val syncService: LC3SyncService,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    companion object

    override suspend fun getNextDoseDate(newStartDate: Long?, isMultiPhaseAvailable: Boolean?): NextDoseModel? {
        // With no stored sync time, the current time stands in, so the multi-phase check below
        // uses now.
        val lastSyncTime = getLastSyncTime() ?: DateUtils.nowMillis()
        // A null flag counts as false here, so it takes the plain schedule path.
        if (isMultiPhaseAvailable != true) {
            val todaysSkipped = isDoseLoggedForToday()
            return getScheduleInformation(
                todaysSkipped,
                newStartDate = newStartDate
            )?.let { NextDosageProvider.getNextDose(it) }
        }
        // If no dose is logged on the last stored date yet, that date is the next dose
        val dayBefore = DateUtils.daysBetween(lastSyncTime, DateUtils.todayNoonMillis())
        // A result of zero or less, for example 0 when both times fall on the same day, allows the
        // stored date itself to be returned.
        if (dayBefore <= 0) {
            if (!isDoseLoggedForToday(lastSyncTime)) {
                // Only the date is set; the other three fields stay null.
                return NextDoseModel(lastSyncTime, null, null, null)
            }
        }
        val todaysSkipped = isDoseLoggedForToday()
        return getScheduleInformation(
            todaysSkipped,
            newStartDate = newStartDate
        )?.let { NextDosageProvider.getNextDose(it) }
    }

    /**
     * Enum-backed category and type are stored as their string values, and userModified is always
     * cleared to null.
     */
    fun toLc3UserEvent(
        userEvent: UserEventsBaseClass,
        eventValues: Map<String, String>?,
        userDeleted: Boolean?
    ): LC3UserEvent {
        return LC3UserEvent().also { event ->
            event.category = userEvent.category?.userEventsCategory
            // A missing or unusable event time is replaced by the current time.
            event.eventTime = DateUtils.toInstantOrNow(userEvent.eventTime)
            event.eventType = userEvent.eventType?.userEventType
            event.userDeleted = userDeleted
            event.userModified = null
            event.eventValues = eventValues
        }
    }

    override suspend fun getMedicationPlanInformation(): Triple<String, Int, String>? {
        val todaysCount = isDoseLoggedForToday()
        return getScheduleInformation(
            todaysCount
        )?.let { DosageProvider.getPlanInfoForCurrentDose(it) }
    }

    override suspend fun getNextDoseReminder(): NextDoseModel? {
        // Always passes true, whatever has actually been logged today.
        return getScheduleInformation(
            isDoseAlreadyLogged = true
        )?.let { scheduleList ->
            if (scheduleList.dosageRegimen != "{}") NextDosageProvider.getNextDose(scheduleList) else null
        }
    }

    override suspend fun isPlanAdjusted(): Boolean {
        val schedules = getDosageSchedules()
        // Null or a single schedule both give false; only two or more count as adjusted.
        return schedules != null && schedules.size > 1
    }

    override suspend fun syncMedicationInfoLocalToLC3(
        retryOnce: Boolean
    ): Either<Failure, Boolean> {
        val dosages = dosageDao.getActiveDosages()
        val infusions = infusionDao.getActiveInfusions()

        val medAdminToSend = dosages.map {
            // A null or blank LC3 identifier takes the create path; any other value rebuilds the
            // existing record.
            when (it.lc3IdentifierId.isNullOrBlank()) {
                true -> createDosageAdministration(getSerialNumber(), it)
                false -> buildDosageMedAdmin(getSerialNumber(), it)
            }
        }.toMutableList()

        // Infusions are appended after the dosages, so the batch keeps that order.
        medAdminToSend.addAll(infusions.map {
            when (it.lc3IdentifierId.isNullOrBlank()) {
                true -> createInfusionAdministration(getSerialNumber(), it)
                false -> buildInfusionMedAdmin(getSerialNumber(), it)
            }
        })

        // With nothing active, success is returned without saving settings or contacting LC3.
        if (medAdminToSend.isEmpty()) {
            return Either.Right(true)
        }

        // Runs only when there is something to send, and before the send.
        saveOldestLoggedRecordInAppSettings()
        // The original entity lists travel alongside the built payloads, and retryOnce is passed
        // through unchanged.
        return createMedicationAdministrations(
            dosages,
            infusions,
            medAdminToSend,
            getSerialNumber(),
            retryOnce
        )
    }
}
