/*
 * Reads and writes local dosage, infusion and schedule records through the DAOs, and pushes
 * changes to LC3 through the LillyCloudRepository held as dosageProfileDao. Profile and
 * infusion-event updates share one path: build a payload, send it, then store the local record
 * with a sync flag set from whether the remote call returned Right. Both medication administration
 * builders fill the same adminBuilder instance from a Dosage or an Infusion and always mark the
 * result COMPLETED. pullFromMedAdmin fetches from LC3 only while both local tables are empty, and
 * records the outcome through saveMedicationSyncStatus.
 */
package com.priveren.vc.samd.repository.medication

import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.parseUtcDateTime
import com.priveren.vc.common.extensions.toInstantOrNow
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.UserEventsDao
import dosage.DosageProfileData
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository

class MedicationRepositoryImpl(
    private val dosageProfileDao: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val dosageProfileRepository: ProgramDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val eventMapper: ResourceDao,
    private val adminBuilderFactory: DosageProfileBuilder,
    private val adminBuilder: MedicationAdministrationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val infusionScheduleDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    companion object

    /*
       Builds a completed medication administration for the dosage,
       identified by its LC3 identifier.
   */
    fun buildDosageMedAdmin(
        productId: String,
        updateDosageToMedAdmin: Dosage
    ): LC3MedicationAdministration<SupportingInformation> {

        // userDeleted is true whenever isActive is false or null, so only an explicit true counts
        // as active; userModified is always true, and the record is keyed by logBookEntryId and by
        // the lc3IdentifierId string.
        return adminBuilder
            .setStartTime(updateDosageToMedAdmin.dosageDate, updateDosageToMedAdmin.dosageDateOffsetMinutes)
            .setEndTime(updateDosageToMedAdmin.doseEventTimestamp, updateDosageToMedAdmin.doseEventOffsetMinutes)
            .setSupportingInformation(updateDosageToMedAdmin.supportingInformation)
            .setStatus(LC3MedicationAdministrationStatus.COMPLETED)
            .setUserDeleted(
                updateDosageToMedAdmin.isActive != true
            )
            .setUserModified(
                true
            )
            .setProductCode(productId)
            .setUniqueId(updateDosageToMedAdmin.logBookEntryId)
            .setUniqueString(updateDosageToMedAdmin.lc3IdentifierId)
            .buildWithUniqueString()

    }

    override suspend fun updateDosageProfile(
        dosageProfile: DosageProfile,
        reminderTime: String?,
        dosageLogType: LC3DosageLogType?
    ): Either<Failure, Boolean> =
        run {
            // This is the same object as the argument, not a copy, so every change below also
            // mutates the caller's dosageProfile.
            val profileDataToUpdate = dosageProfile
            val dosageType = dosageLogType ?: dosageProfile.dosageLogType
            profileDataToUpdate.dosageLogType = dosageType
            // Reminder rules: with both arguments null the reminder is cleared; otherwise a given
            // reminderTime replaces the stored one, and a null reminderTime keeps it. For example,
            // dosageLogType set and reminderTime null leaves the stored reminder unchanged.
            if (dosageLogType == null && reminderTime == null) {
                profileDataToUpdate.reminderTime = null
            } else {
                profileDataToUpdate.reminderTime = reminderTime ?: profileDataToUpdate.reminderTime
            }
            val profileId = profileDataToUpdate.dosageProfileId
            val outgoingDosageProfileData = DosageProfileData(
                reminderTime = profileDataToUpdate.reminderTime,
                dosageLogType = profileDataToUpdate.dosageLogType,
                dosageSetupDate = toInstantOrNow(profileDataToUpdate.dosageSetupDate).toString()
            )
            // productLc3Id must be set before the conditions lookup, because that lookup takes it
            // as its key.
            outgoingDosageProfileData.productLc3Id = dosageProfileRepository.getProgramVersion()
            outgoingDosageProfileData.conditionLc3Id =
                conditionsDao.getProgramConditionsHash(outgoingDosageProfileData.productLc3Id)
            val profileUpdate = buildDosageProfileUpdate(outgoingDosageProfileData)
            // Because also returns its receiver, run yields the Either from the LC3 call. The
            // local profile is saved on success and on failure, and synced records which of the
            // two happened.
            dosageProfileDao.updateMedicationProfileDosage(
                profileId,
                profileUpdate
            ).also { result ->
                profileDataToUpdate.synced = result.isRight()
                dosageDao.updateDosageProfile(profileDataToUpdate)
            }
        }

    fun buildInfusionMedAdmin(
        productId: String,
        infusionToUpdate: Infusion
    ): LC3MedicationAdministration<SupportingInformation> {

        // Uses the same mapping as buildDosageMedAdmin, taking the times, offsets and identifiers
        // from the infusion's own fields.
        return adminBuilder
            .setStartTime(infusionToUpdate.infusionDate, infusionToUpdate.infusionDateOffsetMinutes)
            .setEndTime(infusionToUpdate.infusionEventTimestamp, infusionToUpdate.infusionEventOffsetMinutes)
            .setSupportingInformation(infusionToUpdate.supportingInformation)
            .setStatus(LC3MedicationAdministrationStatus.COMPLETED)
            .setUserDeleted(
                infusionToUpdate.isActive != true
            )
            .setUserModified(
                true
            )
            .setProductCode(productId)
            .setUniqueId(infusionToUpdate.logBookEntryId)
            .setUniqueString(infusionToUpdate.lc3IdentifierId)
            .buildWithUniqueString()

    }

    override suspend fun getInfusionSchedules(): List<UserEventsInfusionSchedule> =   infusionScheduleDao.getUpcomingInfusionSchedules()

    suspend fun getDosageSchedule(userEventType: UserEventType): UserEventsDosageSchedule {

        return userEventsDao.getDosageScheduleEvent(userEventType)
    }

    override suspend fun getLatestDosage(): Dosage? {
        return dosageDao.getLatestDosage()
    }

    fun isDoseOffSchedule(scheduleInformationInput: ScheduleInformationInput): Boolean =
        DosageProvider.isDoseOffSchedule(scheduleInformationInput)


    override suspend fun putInfusionUserEventCall(
        userEvent: UserEventsInfusionSchedule,
        isDeleteEventCall: Boolean
    ): Either<Failure, Boolean> = run {
        // eventValue is turned into a map when present; when it is null, null is passed to
        // buildUserEvent.
        val infusionEvent = buildUserEvent(userEvent, userEvent.eventValue?.toMap())
        // Only a delete call sets userDeleted here; otherwise the flag keeps whatever
        // buildUserEvent set.
        if (isDeleteEventCall)
            infusionEvent.userDeleted = true
        // A schedule with no lC3Id is sent with an empty identifier.
        dosageProfileDao.updateUserEvent(
            userEvent.lC3Id ?: "",
            infusionEvent
        ).also { result ->
            val isConsentDenied =
                        result.isLeft() && result.left() is Failure.PrimaryDeviceError
            // also is inline, so this return exits putInfusionUserEventCall itself. On
            // PrimaryDeviceError the failure goes back to the caller and the local schedule is not
            // updated.
            if (isConsentDenied)
               return Either.Left(result.left())
            // A null userDeleted on the sent event is stored locally as false.
            userEvent.userDeleted = infusionEvent.userDeleted ?: false

            // Any other failure still reaches the final Right(true); in that case the schedule is
            // saved with sync false.
            userEvent.sync = result.isRight()
            updateInfusionSchedule(userEvent)

        }

        return Either.Right(true)
    }


    suspend fun isInfusionLoggedForSelectedDay(selectedDate: Long?): Boolean {
        if (selectedDate == null) {
            return false
        }else{
            val infusionRecords = getInfusionsForDate(selectedDate)
            // The elvis binds tighter than the comparison, so a null list counts as size 0 and
            // gives false.
            return infusionRecords?.size ?: 0 > 0
        }
    }

    override suspend fun getActiveDosages(dosageType: String): List<Dosage>? =
        dosageDao.getDosagesByTypeAsync(dosageType)



    /*
    * Pulls medication administrations from LC3 when no dosages or infusions
    * are stored locally.
    * */
    suspend fun pullFromMedAdmin(shouldFetchAllRecords: Boolean) {
        val dosageList = dosageDao.getAllDosagesSync()
        val infusionList = infusionDao.getAllInfusions()
        // Any stored dosage or infusion stops the pull, so LC3 records are fetched only into empty
        // tables.
        if (dosageList?.isNotEmpty() == true || infusionList.isNotEmpty() == true) return
        // pullFromDate stays null when there are no app settings, no firstDosageLogDate, or when
        // parseUtcDateTime returns null for the stored string.
        val pullFromDate = appSettingsRepository.getAppSettings()?.firstDosageLogDate?.let {
            parseUtcDateTime(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }
        // The full-fetch branch needs an end date; without one it records a failed sync and stops.
        if (shouldFetchAllRecords) {
            if (pullFromDate == null) {
                saveMedicationSyncStatus(false)
                return
            }
            // fetches med-admin records from LC3 up to the first dosage log date.
            val response = getMedicationAdministrationFromLC3(endDateTime = pullFromDate)
            // Any Right, including an empty list, counts as a finished migration.
            val isMigrationComplete = !response.isLeft()
            saveMedicationSyncStatus(isMigrationComplete)
            return
        }
        // The default fetch passes no end date.
        val response = getMedicationAdministrationFromLC3()

        if (response.isLeft()) {
            saveMedicationSyncStatus(syncStatus = false)
        } else {
            // Trace: a Left stores false; an empty Right with a first log date starts a full
            // fetch; an empty Right without a date, or a non-empty Right, stores true.
            val isEmptyDosageRecords = response.isRight() && response.right().isEmpty()
            //fetch all event
            if (isEmptyDosageRecords && pullFromDate != null)
                // The recursive call checks the local tables again and then takes the full-fetch
                // branch, which writes the sync status itself, so this path does not write it a
                // second time.
                pullFromMedAdmin(shouldFetchAllRecords = true)
            else {//update status case when med-Admin has record
                saveMedicationSyncStatus(syncStatus = true)
            }
        }

    }

}
