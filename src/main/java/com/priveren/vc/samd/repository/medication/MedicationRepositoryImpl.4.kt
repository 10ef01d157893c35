/*
 * Sends dosage and infusion administrations, treatment-phase events and dosage profiles through
 * dosageProfileDao, and mirrors each accepted change into the local dosage, infusion and
 * user-event DAOs. The create*Administration builders turn local Dosage and Infusion rows into
 * request objects. createMedicationAdministrations sends them and matches each result back to its
 * row by position. In every write path, local rows are stored or flagged only after
 * dosageProfileDao reports success. Read methods pass queries straight to the DAOs, widening raw
 * timestamps to whole-day bounds where a day range is needed.
 */
package com.priveren.vc.samd.repository.medication

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.lc3.LillyCloudRepository
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.UserEventsDao
import app.medication.DosageRepository
import app.medication2.MedicationAdministrationBuilder
import request.newObservation
import dosage.DosageProfileData

/**
 * Implements DosageRepository by combining the request calls on dosageProfileDao with the local
 * Room-style DAOs; adminBuilder is shared by both administration builders, so each call chain must
 * finish with build() before the next begins.
 */
class MedicationRepositoryImpl(
    private val dosageProfileDao: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val adminBuilder: MedicationAdministrationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val syncService: LC3SyncService,
    private val infusionDao: InfusionDao
) : DosageRepository {

    companion object

    suspend fun createMedicationAdministrations(
        dosages: List<Dosage>,
        infusions: List<Infusion>,
        medicationAdministrations: List<LC3MedicationAdministration<SupportingInformation>>,
        productId: String,
        retryOnce: Boolean
    ): Either<Failure, Boolean> {
        // The list must hold the dosages' administrations first and then the infusions', in the
        // same order as the two lists, because results are mapped back purely by index.
        val response =
            dosageProfileDao.createMedicationAdministrations(medicationAdministrations)
        // This flag ends up true only when retryOnce is true and at least one result had a status
        // other than 201 or 204; it then triggers the follow-up call at the end.
        var isDataSynced = false
        if (response.isRight()) {
            // Example: with 2 dosages and 1 infusion, result indexes 0 and 1 update dosages[0] and
            // dosages[1], and index 2 updates infusions[2 - 2], that is infusions[0].
            val size = dosages.size
            // Results are in request order: all dosages first, then the infusions
            response.right().medicationAdministrations.forEachIndexed { index, e ->
                when (e.statusCode) {
                    201 -> {
                        // A 201 without a result id leaves the row untouched, so it stays
                        // unsynced.
                        e.result?.id?.let { id ->
                            if (size > index) {
                                dosages[index].lc3IdentifierId = id
                                dosages[index].synced = true
                            } else {
                                infusions[index - size].lc3IdentifierId = id
                                infusions[index - size].synced = true
                            }
                        }
                    }
                    // A 204 marks the row synced but keeps whatever lc3IdentifierId it already
                    // had.
                    204 -> {
                        if (size > index) {
                            dosages[index].synced = true
                        } else {
                            infusions[index - size].synced = true
                        }
                    }
                    else -> {
                        // Any other status leaves that row unsynced; with retryOnce false the flag
                        // is set to false again, which also clears a true value set by an earlier
                        // failed index.
                        isDataSynced = retryOnce
                    }
                }
            }
            // Both whole lists are written back, including rows whose result failed, so local
            // state records exactly which items were accepted.
            dosageDao.upsertDosages(dosages)
            infusionDao.insertInfusions(infusions)
        }
        // If the request fails, nothing is written locally and the failure is returned.
        if (response.isLeft()) {
            return Either.Left(response.left())
        }
        if (!isDataSynced) {
            return Either.Right(true)
        }
        // Called with false and its result returned in place of a plain success, when some items
        // failed and a retry was requested.
        return syncMedicationInfoLocalToLC3(false)
    }

    override suspend fun updateMedicationPhase(medicationPhase: UserEventType): Either<Failure, Boolean> {
        // The event value links the phase change to the latest conditions hash and carries a
        // zone-adjusted copy of the current time, while the outer eventDate keeps the raw current
        // millis.
        val switchPhaseUserEvents = SwitchPhaseUserEvents(
                eventValue = SwitchPhaseEventValue(
                    logBookEntryId = conditionsDao.getLatestConditionsHash(),
                    eventDate = DateUtils.zonedMillis(DateUtils.nowMillis())
                ),
                eventCategory = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE,
                eventType = medicationPhase,
                eventDate = DateUtils.nowMillis()
            )
        val event =
            toLc3UserEvent(
                switchPhaseUserEvents,
                switchPhaseUserEvents.eventValue?.toEventValues(),
                userDeleted = false
            )
        // The event is saved locally only when this call succeeds, so a failed request leaves no
        // local record of the phase change.
        val result = dosageProfileDao.createUserEvent(event)
        if (result.isRight()) {
            switchPhaseUserEvents.lC3Id = result.right()
            // Inside this branch isRight() is always true, so the event is always stored as
            // synced.
            switchPhaseUserEvents.sync = result.isRight()
            saveSwitchPhaseEvent(switchPhaseUserEvents)
        }
        if (result.isLeft()) {
            return Either.Left(result.left())
        }
        return Either.Right(true)
    }

    override suspend fun saveAdjustedDose(
        adjustedDose: Boolean?,
        dosageProfileData: DosageProfileData
    ): Either<Failure, Boolean> {
        // The adjustedDose argument plays no part in building the request or in the stored result.
        val medicationDosageProfileRequest = buildDosageProfileRequest(dosageProfileData)
        val response =
            dosageProfileDao.createMedicationProfileDosage(medicationDosageProfileRequest)
        return if (response.isRight()) {
            // The stored profile takes its id from the response and is flagged active and synced;
            // nothing is written when the request fails.
            dosageDao.updateDosageProfile(
                DosageProfile(
                    productCode = dosageProfileData.productId,
                    dosageProfileId = response.right(),
                    targetDosage = dosageProfileData.dosageLogType,
                    isActive = true,
                    sync = true
                )
            )
            Either.Right(true)
        } else {
            Either.Left(response.left())
        }
    }

    suspend fun getDosageProfileId(): String? {
        // Returns null when there is no current dosage profile.
        return dosageDao.getCurrentDosageProfile()?.dosageProfileId
    }

    override fun getDosagesLiveData(): LiveData<List<Dosage>> {
        // The day window is fixed when this method is called, so the returned LiveData keeps
        // watching that day even after midnight passes.
        val startTime = DateUtils.startOfDayMillis(DateUtils.nowMillis())
        val endTime = DateUtils.endOfDayMillis(DateUtils.nowMillis())
        return dosageDao.observeDosagesInRange(startTime, endTime)
    }

    fun createDosageAdministration(
        productId: String,
        dosage: Dosage
    ): LC3MedicationAdministration<SupportingInformation> {
        // The key combines the administration prefix with the dosage's local id, which ties the
        // observation to this row.
        val key = buildTimestampedKey(
            prefix = LC3IdentifierEntity.DOSAGES_ADMINISTRATION.value,
            identifier = dosage.id.toString()
        )
        return adminBuilder
            .setStartTime(dosage.dosageDate, dosage.dosageDateOffsetMinutes)
            .setSupportingInformation(dosage.supportingInformation)
            .setStatus(LC3MedicationAdministrationStatus.COMPLETED)
            .setUserDeleted(dosage.isActive != true)
            .setUserModified(false)
            .setUniqueId(dosage.logBookEntryId)
            .setEndTime(dosage.doseEventTimestamp, dosage.doseEventOffsetMinutes)
            .setProductCode(productId)
            .newObservation(key, null, uploadToLillyCloud = true)
            .build()
    }

    override suspend fun getInfusionsInRange(startDate: Long, endDate: Long?): List<Infusion> {
        // With no endDate, the range covers only the start day; for example, startDate at 15:00
        // queries that day's start through that day's end.
        endDate?.let {
            return infusionDao.getInfusionsInRange(
                DateUtils.startOfDayMillis(startDate),
                DateUtils.endOfDayMillis(endDate)
            )
        } ?: kotlin.run {
            return infusionDao.getInfusionsInRange(
                DateUtils.startOfDayMillis(startDate),
                DateUtils.endOfDayMillis(startDate)
            )
        }
    }

    fun createInfusionAdministration(
        productId: String,
        infusionRecord: Infusion
    ): LC3MedicationAdministration<SupportingInformation> {
        // Mirrors createDosageAdministration, but uses the infusion prefix and the infusion's own
        // date and event fields.
        val key = buildTimestampedKey(
            prefix = LC3IdentifierEntity.INFUSION_ADMINISTRATION.value,
            identifier = infusionRecord.id.toString()
        )
        return adminBuilder
            .setStartTime(infusionRecord.infusionDate, infusionRecord.infusionDateOffsetMinutes)
            .setSupportingInformation(infusionRecord.supportingInformation)
            .setStatus(LC3MedicationAdministrationStatus.COMPLETED)
            .setUserDeleted(infusionRecord.isActive != true)
            .setUserModified(false)
            .setUniqueId(infusionRecord.logBookEntryId)
            .setEndTime(
                dateTime = infusionRecord.infusionEventTimestamp,
                zoneOffsetMin = infusionRecord.infusionEventOffsetMinutes
            )
            .setProductCode(productId)
            .newObservation(key, null, uploadToLillyCloud = true)
            .build()
    }

    override suspend fun resetDosageData() {
        // Returns silently when there is no current phase, or when no stored event exists for that
        // phase.
        val currentSwitchPhase = userEventsDao.getCurrentSwitchPhase()?.eventType ?: return
        val switchPhaseEvent = userEventsDao.getSwitchPhaseEvent(currentSwitchPhase) ?: return

        val event =
            toLc3UserEvent(
                switchPhaseEvent,
                switchPhaseEvent.eventValue?.toEventValues(),
                userDeleted = true
            )
        // A missing lC3Id becomes an empty string rather than stopping the update.
        val userEventLc3IdResource = switchPhaseEvent.lC3Id.orEmpty()
        val result = dosageProfileDao.updateUserEvent(userEventLc3IdResource, event)
        // The local event is marked deleted only after the update succeeds; a failure is dropped
        // without notice, and the caller cannot tell which outcome happened.
        if (result.isRight()) {
            switchPhaseEvent.userDeleted = true
            userEventsDao.updateSwitchPhaseEvents(switchPhaseEvent)
        }
    }

    suspend fun getLatestUserEventTime(): Long {
        // Passes the DAO's value through unchanged; the DAO query decides what counts as
        // unadjusted.
        return userEventsDao.getLatestUnadjustedEventDate()
    }

    override suspend fun getDosagesForDate(currentDate: Long): List<Dosage> {
        // Unlike getDosagesLiveData and getInfusionsInRange, this passes the date through without
        // widening it to day bounds, so the DAO decides how to match it.
        return dosageDao.getDosagesForDate(currentDate)
    }

}
