/*
 * Keeps the local table of medication requests in step with the LC3 cloud service.
 * createOrUpdateMedicationRequests turns dosages from DosageProvider into unsynced rows, uploads
 * them behind any requests the caller supplies in chunks of 100, and writes the returned LC3 ids
 * back onto the rows. updateMedicationRequestRecords marks one day's requests as user-deleted,
 * deactivates local rows from that day and regenerates the schedule. resetMedicationRequestState
 * regenerates when stored requests end before today, and clearMedicationRequests refills an empty
 * table from LC3; these two do nothing until plan set-up is complete.
 */
package com.priveren.vc.samd.repository.medication

import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse
import com.priveren.digh.ltshared.constant.FUTURE_MED_REQUEST_RECORDS_DURATION
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.vc.common.db.entity.MedicationRequest
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.parseUtcDateTime
import com.priveren.vc.common.extensions.plusDaysMillis
import com.priveren.vc.common.extensions.startOfDayMillis
import com.priveren.vc.common.extensions.timezoneOffsetMinutes
import com.priveren.vc.common.extensions.toInstant
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.DosageDao
import app.dao.MedicationRequestDao
import app.lc3.LillyCloudRepository
import logging.Logger2
import app.medication.DosageRepository
import app.medication.MedicationRequestRepository
import app.medication2.MedicationRequestBuilder
import syncservice.SyncServiceRepository
import java.util.UUID

/**
 * Combines the local DAOs, the dosage and settings repositories, the selected program config and
 * the LC3 repository; medRequestBuilder is one builder instance reused for every request built
 * here.
 */
class MedicationRequestRepoImpl(
    private val lC3Repository: LillyCloudRepository,
    private val medicationRequestDao: MedicationRequestDao,
    private val medicationRepository: DosageRepository,
    private val configManager: ConfigManager,
    private val medRequestBuilder: MedicationRequestBuilder,
    private val dosageProfileDao: DosageDao,
    private val syncServiceRepository: SyncServiceRepository,
    private val appSettingsRepository: AppSettingsRepository
) : MedicationRequestRepository {

    /**
     * Returns null when there is no config list or no config has the selected program id.
     */
    private fun getSelectedProductConfig(): ProductConfig? {
        val productId = configManager.getSelectedProgramId() ?: ""
        return configManager.getProgramConfigs()?.find { it.id == productId }
    }

    private suspend fun deleteInactiveMedicationRequests(): Int {
        return medicationRequestDao.deleteInactiveMedicationRequests()
    }

    /**
     * Set-up counts as complete when the switch-phase event is a key injection, or when the stored
     * plan stage has reached the REMINDER_SET_UP step or later; with neither, the result is false.
     */
    private suspend fun isPlanSetUpCompleted(): Boolean {
        val event = medicationRepository.getSwitchPhaseEvent()
        if (event?.eventType == UserEventType.KEY_INJECTION) {
            return true
        }
        val medPlanStage = appSettingsRepository.getMedPlanStage()
        if (medPlanStage != null && medPlanStage.step >= MedPlanStage.REMINDER_SET_UP.step) {
            return true
        }
        return false
    }

    /**
     * Returns null when there is no current dosage profile, otherwise the response of the last
     * uploaded chunk. Earlier failed chunks are not reported, and the loop goes on with later
     * ones; with nothing to upload the result stays null.
     */
    override suspend fun createOrUpdateMedicationRequests(
        adjustedDate: Long,
        latestMedRequestDate: Long?,
        originalDate: Long?,
        medRequestList: MutableList<LC3MedicationRequest<Observation, SupportingInformation, Any>>
    ): Either<Failure, LC3PostMedicationRequestResponse>? {
        // Determine the start date of dosages and the end date
        val startDate =
            if (adjustedDate > nowMillis()) adjustedDate
            else nowMillis()

        // The window starts at the day of the last sync, or today when nothing was synced. The
        // start date above is the later of adjustedDate and now, so an adjustedDate of yesterday
        // still counts forward from now.
        val lastSyncTime = medicationRepository.getLastSyncTime() ?: nowMillis()

        val fromDate = lastSyncTime.startOfDayMillis()

        // The start date moved FUTURE_MED_REQUEST_RECORDS_DURATION days ahead and truncated to
        // midnight, so the range ends on a day boundary whatever the time of startDate.
        val endDate =
            startDate.plusDaysMillis(FUTURE_MED_REQUEST_RECORDS_DURATION).startOfDayMillis()

        // Any stored row, synced or not, makes this true; it is passed on as
        // isMedRequestDataSynced.
        val hasHistoricalRecords = !medicationRequestDao.getAllMedicationRequests().isNullOrEmpty()
        // A caller-given latest date is truncated to its day, while the fallback takes the latest
        // stored row's eventTime as is. The schedule lookup uses the day of adjustedDate.
        val dosageList = DosageProvider.getDosages(
            medicationRepository.getDosageStatus(),
            fromDate,
            endDate,
            nowMillis().startOfDayMillis(),
            medicationRepository.getScheduleInformation(
                isDoseLoggedForSelectedDay = false,
                adjustedDate.startOfDayMillis()
            )?.adjustScheduleModel,
            latestMedRequestDate = if (latestMedRequestDate != null) latestMedRequestDate.startOfDayMillis()
            else medicationRequestDao.getLatestMedicationRequest()?.eventTime,
            isMedRequestDataSynced = hasHistoricalRecords,
            isMilestoneModelNeeded = false,
        )

        val dosageProfile = dosageProfileDao.getCurrentDosageProfile()
        // Without a current dosage profile nothing is inserted or uploaded.
        dosageProfile ?: return null
        // Each dosage becomes a row authored now with a fresh random logBookEntryId, its injection
        // count and date, and no LC3 id; isSynced stays false until an upload result is mapped
        // onto it.
        val medRequestListToSave = dosageList.map {
            MedicationRequest(
                authoredOnDate = nowMillis(),
                authoredOnDateOffsetMinutes = nowMillis().toInstant().timezoneOffsetMinutes,
                logBookEntryId = UUID.randomUUID().toString(),
                dosageQuantityValue = it.numberOfInjections,
                doseUnit = UserEventType.KEY_INJECTION.userEventType,
                doseProfileId = dosageProfile.dosageProfileId,
                lC3Id = null,
                eventTime = it.date,
                isSynced = false
            )
        }.toMutableList()
        medicationRequestDao.insertMedicationRequests(medRequestListToSave)
        // The rows to sync are reread from the DAO for the day of the first new row, so they carry
        // the database ids used in the LC3 identifier; with no new rows the list is null and only
        // the caller's requests are uploaded.
        var medicationRequestDBList =
            medRequestListToSave.firstOrNull()?.eventTime?.let {
                medicationRequestDao.getMedicationRequestsForDate(it.startOfDayMillis())
            }?.toMutableList()

        // Requests passed in by the caller come first in the upload and have no row in the local list.
        var pendingOriginals = medRequestList.size
        // Appending keeps the caller-supplied requests at the head of medRequestList; the caller's
        // list itself is changed.
        medRequestList.addAll(
            toLC3MedicationRequests(medicationRequestDBList)
        )

        var response: Either<Failure, LC3PostMedicationRequestResponse>? = null
        // Upload medication requests in chunks of 100
        val chunkedList = medRequestList.chunked(100)
        chunkedList.forEach { list ->
            response = lC3Repository.createMedicationRequests(list)
            // Results for caller-supplied requests are skipped chunk by chunk. Example: 150 caller
            // requests give a skip of 100 for the first chunk and 50 for the second, after which
            // pendingOriginals is 0 and every later result belongs to a database row.
            val skip = minOf(pendingOriginals, list.size)
            pendingOriginals -= skip

            if (response?.isRight == true) {
                // Rows deactivated earlier are removed after every successful chunk, before ids
                // are assigned.
                deleteInactiveMedicationRequests()
                // Only entries that carry a result are matched to rows, in order.
                val filteredResults = response?.right()?.results?.drop(skip)?.filter { it.result != null } ?: emptyList()

                if (filteredResults.isNotEmpty()) {
                    // Results pair with rows by position. Synced rows are removed below, so the
                    // head of the remaining list lines up with the next chunk's results.
                    medicationRequestDBList?.take(filteredResults.size)?.forEachIndexed { index, request ->
                        request.apply {
                            lC3Id = filteredResults.getOrNull(index)?.result?.id
                            isSynced = true
                            isActive = true
                        }
                    }

                    // The whole remaining list is written back, including rows this chunk left
                    // unsynced.
                    medicationRequestDBList?.let { medicationRequestDao.updateMedicationRequests(it) }
                    medicationRequestDBList?.removeAll { it.isSynced == true }

                    Logger2.log("medicationRequestDBList size --- ${medicationRequestDBList?.size}")
                }
            }
        }


        return response
    }

    /**
     * Builds LC3 payloads from local rows through the shared builder; returns an empty list when
     * no program config is selected or the input is null. In this class only
     * createOrUpdateMedicationRequests calls it.
     */
    fun toLC3MedicationRequests(
        medRequestList: MutableList<MedicationRequest>?
    ): List<LC3MedicationRequest<Observation, SupportingInformation, Any>> {
        val list = mutableListOf<LC3MedicationRequest<Observation, SupportingInformation, Any>>()
        val productConfig = getSelectedProductConfig()

        if (productConfig != null) {
            // Each row is sent as neither user-deleted nor user-modified, with its event time
            // formatted as UTC with milliseconds and its existing LC3 id, if any, as the response
            // id; the identifier key is derived from the local row id.
            medRequestList?.forEach { request ->
                medRequestBuilder.setAuthoredOn(request.authoredOnDate)
                    .addDosageInstruction(
                        numberOfDosage = request.dosageQuantityValue,
                        unit = request.doseUnit,
                        eventTime = request.eventTime.toInstant().formatUtc(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                        ),
                        productConfig = productConfig
                    )
                    .setBasedOnDosageProfile(request.doseProfileId)
                    .setUniqueString(request.logBookEntryId)
                    .setUserDeleted(false)
                    .setUserModified(false)
                    .setResponseId(request.lC3Id)

                    .let { builder ->
                        builder.setCoding(
                            productConfig.system, productConfig.code, productConfig.id
                        )
                            .setIdentifier(
                                LC3IdentifierEntity.MEDICATION_REQUEST.value.buildTimestampedKey(request.id.toString()),
                                isUseRequired = false
                            )
                            .build()
                    }.also {
                        list.add(it)
                    }
            }
        }

        return list
    }

    /**
     * Nothing is deleted here: when sync is required, plan set-up is complete and the local table
     * is empty, the requests stored in LC3 are downloaded and inserted as synced, active rows.
     */
    override suspend fun clearMedicationRequests() {
        //Currently we will get the existing Medication requests from LC3 when the DB is empty
        if (syncServiceRepository.isSyncRequired()) {

            if (!isPlanSetUpCompleted()) {
                // Medication plan set up is not completed yet, so we don't want to fetch/add medication requests
                return
            }

            val medicationRequestFromDb = medicationRequestDao.getAllMedicationRequests()
            // Any local row stops the download, so this method does not merge LC3 data into
            // existing rows.
            if (!medicationRequestFromDb.isNullOrEmpty()) return

            val medRequestFromLc3 = lC3Repository.getMedicationRequests()

            if (medRequestFromLc3.isRight) {
                val medRequestList: MutableList<MedicationRequest> = mutableListOf()

                // A request whose userDeleted is null is dropped as well as one marked true.
                val filteredMedicationRequests = medRequestFromLc3.right().results?.filter { medicationRequest ->
                    medicationRequest.userDeleted == false // Keep only medication requests explicitly not deleted by the user
                }

                // Only the first dosage instruction is read; when it is absent, quantity, unit and
                // eventTime become null.
                filteredMedicationRequests?.forEach { r ->
                    r.dosageInstructions?.firstOrNull().let {
                        // doseProfileId is the second segment of the basedOn reference, so
                        // "Type/abc" gives "abc" and a reference with no slash gives null; lC3Id
                        // is the first identifier not assigned by the configured LC3 assigner.
                        MedicationRequest(
                            authoredOnDate = r.authoredOn?.toEpochMilli(),
                            authoredOnDateOffsetMinutes = r.authoredOnOffsetMinutes,
                            logBookEntryId = r.logBookEntryId,
                            dosageQuantityValue = it?.doseQuantity?.value?.toInt(),
                            doseUnit = it?.doseQuantity?.unit,
                            doseProfileId = r.basedOn?.reference?.split("/")?.getOrNull(1),
                            eventTime = it?.timing?.event?.let { it.parseUtcDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }?.toInstant()?.toEpochMilli(),
                            isSynced = true,
                            lC3Id = r.identifiers?.firstOrNull { !(it.assigner == configManager.getLc3AssignerName()) }?.value,
                            isActive = true
                        )
                    }
                        .also { medRequestList.add(it) }
                }

                // Rows are inserted ordered by EventTimeComparator.
                medicationRequestDao.insertMedicationRequests(medRequestList.sortedWith(EventTimeComparator<MedicationRequest>()))
            } else {
                // A failed download leaves the table empty, so a later call can try again.
                Logger2.log("Error while fetching medication requests from lc3")
            }

        }
    }

    /**
     * Replaces the requests of originalDate's day: they are resent to LC3 flagged user-deleted and
     * user-modified with their LC3 ids, local rows from that day on are deactivated, and a fresh
     * schedule from adjustedDate is generated and uploaded behind them.
     */
    override suspend fun updateMedicationRequestRecords(adjustedDate: Long, originalDate: Long) {
        // Rows are read before deactivation; with no rows for the day, or with no program config,
        // the method returns before changing anything.
        val medicationRequestsForDate = medicationRequestDao.getMedicationRequestsForDate(
            originalDate.startOfDayMillis()
        )?: return
        val medRequestListToSaveAPi =
            mutableListOf<LC3MedicationRequest<Observation, SupportingInformation, Any>>()

        val productConfig = getSelectedProductConfig() ?: return
        // Unlike toLC3MedicationRequests, no identifier is set and the unit is always the
        // key-injection type rather than the stored one.
        medicationRequestsForDate.forEach {
            medRequestBuilder.setAuthoredOn(it.authoredOnDate)
                .addDosageInstruction(
                    numberOfDosage = it.dosageQuantityValue,
                    unit = UserEventType.KEY_INJECTION.userEventType,
                    eventTime = it.eventTime.toInstant().formatUtc(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    ),
                    productConfig = productConfig
                )
                .setBasedOnDosageProfile(it.doseProfileId)
                .setUniqueString(it.logBookEntryId)
                .setUserDeleted(true)
                .setUserModified(true)
                .setResponseId(it.lC3Id)
                .let { builder ->
                    builder.setCoding(
                        productConfig.system, productConfig.code, productConfig.id
                    ).build()
                }.also { medRequestListToSaveAPi.add(it) }

        }
        // Deactivated rows are deleted by deleteInactiveMedicationRequests once a chunk uploads
        // successfully.
        medicationRequestDao.deactivateMedicationRequestsFrom(
            originalDate.startOfDayMillis()
        )
        // These requests go first in the upload, so their results are skipped when LC3 ids are
        // mapped to the new rows.
        createOrUpdateMedicationRequests(adjustedDate = adjustedDate, medRequestList = medRequestListToSaveAPi)
    }

    /**
     * Runs only after plan set-up and tops the schedule up when stored requests run out.
     */
    override suspend fun resetMedicationRequestState() {
        if (!isPlanSetUpCompleted()) {
            return
        }

        val latestRecordTime = medicationRequestDao.getLatestMedicationRequest()?.eventTime
        // A null latest time means the table has no requests; generation then takes the next dose
        // date as the latest request date.
        if (latestRecordTime != null) {
            // Regenerates only when the latest request's day is before today; a latest request
            // today or later leaves everything as is. Example: with the latest request on Monday
            // and today Wednesday, generation runs from now with Monday's time as the latest
            // request date.
            if (latestRecordTime.startOfDayMillis() < nowMillis().startOfDayMillis()) {
                // Latest medication request was in past
                createOrUpdateMedicationRequests(
                    adjustedDate = nowMillis(),
                    latestMedRequestDate = latestRecordTime
                )
            }
        } else {
            // No medication requests stored yet, so start from the next dose date
            createOrUpdateMedicationRequests(
                adjustedDate = nowMillis(),
                latestMedRequestDate = medicationRepository.getNextDoseDate(
                    isMultiPhaseAvailable = configManager.hasMultiplePhases()
                )?.nextDoseDate
            )
        }
    }
}
