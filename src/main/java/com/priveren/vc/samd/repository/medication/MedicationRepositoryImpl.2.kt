/*
 * Implements the dosage repository for medication data. It reads the current dosage profile, doses
 * and error doses from local DAOs and the error-dose repository, and checks whether a dose logged
 * for a day would be a duplicate. It sends infusion schedule events to the cloud and stores them
 * locally only after the cloud accepts them, and it fills dose records before they are saved.
 * Methods that reach the cloud return an Either, with a Failure on the left and a result on the
 * right. The class holds no mutable state of its own, only the injected collaborators.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.samd.enums.MedicationPhase
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.UserEventsDao
import app.analytics.ErrorDoseRepository
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.medication2.DosageProfileBuilder
import java.time.Instant

class MedicationRepositoryImpl constructor(
    private val lillyCloud: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val programDao: ProgramDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val resourceDao: ResourceDao,
    private val dosageProfileBuilder: DosageProfileBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val syncService: LC3SyncService,
    private val errorDoseRepository: ErrorDoseRepository
) : DosageRepository {

    companion object

    /**
     * Without a current dosage profile this returns Left(GenericError) and posts nothing.
     * Otherwise it posts a log for that profile with null as the second argument.
     */
    override suspend fun sendDosageLog(dosageLogType: LC3DosageLogType): Either<Failure, Boolean> {
        val currentDosageProfile = dosageDao.getCurrentDosageProfile()
        return if (currentDosageProfile == null) {
            Either.Left(Failure.GenericError())
        } else {
            postDosageLog(currentDosageProfile, null, dosageLogType)
        }
    }

    /**
     * When no schedule information exists for the date, this falls back to Pair(false, 1) instead
     * of asking DosageProvider.
     */
    override suspend fun checkDoseForDate(selectedDate: Long?): Pair<Boolean, Int> {
        val dosageInformation = getScheduleInformation(true, selectedDate)

        return dosageInformation?.let { DosageProvider.getIsMultipleInjections(it) } ?: Pair(false, 1)
    }

    override suspend fun isDoseDuplicate(selectedDate: Long?, isDateChanged: Boolean): Boolean {
        // Both dose and infusion lookups use the noon of the selected day, or today's noon when no
        // date is given, so each lookup covers one whole day.
        val selectedDay = selectedDate?.let {
            DateUtils.noonMillis(it)
        } ?: DateUtils.todayNoonMillis()

        val todayDosages = getDosagesForDay(selectedDay)

        val todaySelectedInfusion = getInfusionsForDate(selectedDay)

        // A changed date uses >= and an unchanged date uses >. For example, with an expected count
        // of 2 and two doses already logged, the result is true when isDateChanged is true,
        // because 2 >= 2. It is false otherwise, because 2 > 2 fails.
        val isMultipleDoseDashboard = if (isDateChanged) {
            !todayDosages.isNullOrEmpty() && todayDosages.size >= getDoseCountToday()
        } else {
            !todayDosages.isNullOrEmpty() && todayDosages.size > getDoseCountToday()
        }

        // Any infusion on that day makes the dose a duplicate, whatever the dose count.
        return isMultipleDoseDashboard || !todaySelectedInfusion.isNullOrEmpty()
    }

    override suspend fun getErrorDosesReceived(): List<ErrorDosesReceived> {
        return errorDoseRepository.getAllErrorDoses()
    }

    override suspend fun getDosageProfile(): DosageProfile? {
        return dosageDao.getCurrentDosageProfile()
    }

    override suspend fun updateDosageSchedule(userEventsDosageSchedule: UserEventsDosageSchedule) {
        userEventsDao.insertDosageScheduleEvent(userEventsDosageSchedule)
    }

    override suspend fun getDosagesBySerialNumber(serialNumber: String): List<Dosage> {
        return dosageDao.getDosagesForSerial(serialNumber)
    }

    override suspend fun getErrorDoseBySerialNumber(serialNumber: String): ErrorDosesReceived? {
        return errorDoseRepository.getErrorDose(serialNumber)
    }

    override suspend fun saveInfusionSchedule(
        userEvent: UserEventsInfusionSchedule
    ): Either<Failure, Boolean> {
        // The latest conditions hash is attached as the indication before sending. When eventValue
        // is null, both this step and the map passed to the cloud are skipped or null.
        userEvent.eventValue?.indication = conditionsDao.getLatestConditionsHash()
        val lilllyCloudResponse = lillyCloud.createUserEvent(
            buildUserEvent(
                this,
                userEvent,
                userEvent.eventValue?.toMap()
            )
        )
        // The cloud id and sync flag are stored, and the local schedule is updated, only on
        // success. On failure nothing is written locally and the cloud's failure is returned
        // unchanged.
        if (lilllyCloudResponse.isRight()) {
            userEvent.lC3Id = lilllyCloudResponse.right()
            userEvent.sync = lilllyCloudResponse.isRight()
            updateInfusionSchedule(userEvent)
        }
        return if (lilllyCloudResponse.isLeft()) {
            Either.Left(lilllyCloudResponse.left())
        } else {
            Either.Right(true)
        }
    }

    // Fills the given dose with its date, time zone offsets, status and supporting information.
    // Without a log type the dose is treated as a topical entry.
    suspend fun constructDoseObject(
        doseModel: Dosage,
        doseLogType: LC3DosageLogType?,
        doseDate: Long,
        isLoadingDose: Boolean,
        logBookEntryIdValue: String?,
        serialNumber: String?,
        caiEventDate: Long?,
        active: Boolean
    ) {
        // A logged dose uses the device's current offset. A topical entry uses the offset derived
        // from doseDate itself, so a past date keeps the offset computed for that date.
        val offsetMinutes = if (doseLogType != null) {
            DateUtils.currentOffsetMinutes()
        } else {
            DateUtils.offsetMinutesOf(DateUtils.toDateTime(doseDate))
        }

        val supportingInformation = if (doseLogType == null) {
            SupportingInformation(
                phase = DosageType.TOPICAL.type,
                dosageType = DosageType.TOPICAL.type
            )
        } else {
            // The last argument is true only for MANUAL logs. The dosage profile id is looked up
            // again on each call.
            SupportingInformation(
                MedicationPhase.INJECTION_PHASE.currentPhase,
                doseLogType.value,
                getDosageProfileId(),
                serialNumber,
                doseLogType == LC3DosageLogType.MANUAL
            )
        }

        // Every dose built here starts unsynced and completed, whatever its log type.
        doseModel.synced = false
        doseModel.dosageDate = doseDate
        doseModel.dosageDateOffsetMinutes = offsetMinutes
        doseModel.active = active
        doseModel.multipleDosage = isLoadingDose
        doseModel.supportingInformation = supportingInformation
        doseModel.logBookEntryId = logBookEntryIdValue
        doseModel.dosageStatus = LC3MedicationAdministrationStatus.COMPLETED.toString()
        // Only auto-injector doses take caiEventDate as the event time, and that value may be
        // null. All other doses are stamped with the current time.
        if (doseLogType == LC3DosageLogType.AUTO_INJECTOR) {
            doseModel.doseEventTimestamp = caiEventDate
        } else {
            doseModel.doseEventTimestamp = Instant.now().toEpochMilli()
        }
        // The event offset is always the current one, even when dosageDateOffsetMinutes was taken
        // from doseDate.
        doseModel.doseEventOffsetMinutes = DateUtils.currentOffsetMinutes()
    }
}
