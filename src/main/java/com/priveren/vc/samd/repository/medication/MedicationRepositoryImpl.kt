/*
 * Implements the dosage repository over local DAOs for dosages, infusions, dosage profiles and
 * user events, plus a remote repository reached through lC3Repository and its aliases. Local
 * writes such as logDetectedDose, insertInfusion and saveDosages store the record first and then
 * call initiateSync. syncMedicationInfoLocalToLC3 collects unsynced dosages and then infusions,
 * sends them in one batch, and writes the returned identifiers back by position. In the other
 * direction, syncMedicationInfoLC3ToLocal fetches dosage profiles when none are stored, then
 * pullFromMedAdmin downloads medication administrations when no dosage or infusion exists locally.
 * Schedule questions go through getScheduleInformation, whose result the DosageProvider and
 * NextDosageProvider helpers evaluate.
 */
package com.priveren.vc.samd.repository.medication

import app.repository.LorriDexRepository
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.user.LC3UserEvent
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildTimestampedKey
import com.priveren.vc.common.extensions.isSameDayMillis
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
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
import app.analytics.ErrorDosesReceivedDao
import app.medication.DosageRepository
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.digh.ltshared.medical.dosage.NextDosageProvider
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.vc.common.db.entity.UserEventsBaseClass
import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseEventValue
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.vc.common.extensions.parseUtcDateTime
import com.priveren.vc.common.extensions.DateUtils.toInstantOrNow
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfile
import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import logging.Logger2
import androidx.lifecycle.distinctUntilChanged
import com.google.gson.Gson
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.SyncType
import com.priveren.vc.common.extensions.formatInstantWith
import com.priveren.vc.common.extensions.formatUtc
import com.priveren.vc.common.extensions.parseLocalDate
import com.priveren.vc.common.extensions.parseZonedDateTime
import com.priveren.vc.common.extensions.selectDateByComparator
import com.priveren.vc.common.extensions.dayBoundsMillis
import com.priveren.vc.common.extensions.toJsonString
import com.priveren.vc.common.extensions.toZonedDateTime2
import java.util.EnumMap
import com.priveren.vc.common.extensions.distinctLiveData
import logging.Logger
import oa.MedAdminRecordsModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.extensions.toDateString
import com.priveren.vc.common.extensions.toIsoDate
import app.content.VideoAndArticle
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.layouts.AppLocales
import dates.DateRange
import java.util.UUID

/**
 * The class keeps no mutable fields of its own. All state lives in the DAOs, the preference
 * manager, app settings and the remote service, so any instance sees the same data.
 */
class MedicationRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val programDao: ProgramDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val videoAndArticleDao: ResourceDao,
    private val dosageProfileBuilder: DosageProfileBuilder,
    private val medicationAdministrationBuilder: MedicationAdministrationBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val lC3SyncService: LC3SyncService,
    private val lorriDexRepo: LorriDexRepository,
    private val errorDosesReceivedDao: ErrorDosesReceivedDao,
    private val infusionUserEventsDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    /**
     * SYNC_STATUS keys a JSON map of sync flags in preferences. UTC_DATE_PATTERN is the same
     * pattern that pullFromMedAdmin and storeDosageProfiles write inline.
     */
    companion object {
        private const val SYNC_STATUS = "sync_status"
        /**
         * getMedicationAdministrationFromLC3 writes this preference under the literal
         * "DosagesLastFetchedDate", and saveOldestLoggedRecordInAppSettings reads it through this
         * constant, so the two strings must stay equal.
         */
        private const val DOSAGE_LAST_FETCHED_DATE = "DosagesLastFetchedDate"
        private const val UTC_DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    // The other names that the pieces of this class (MedicationRepositoryImpl.2.kt ... .11.kt) give
    // the constructor's dependencies and the members below.
    private val lillyCloud get() = lC3Repository
    /**
     * Calls made through dosageProfileDao reach the remote repository, the same object as
     * lillyCloud, not a local DAO.
     */
    private val dosageProfileDao get() = lC3Repository
    /**
     * dosageProfileRepository resolves to programDao and eventMapper to the resource DAO. Both
     * names refer to the local database, not to remote calls.
     */
    private val dosageProfileRepository get() = programDao
    private val eventMapper get() = videoAndArticleDao
    private val adminBuilder get() = medicationAdministrationBuilder
    private val syncService get() = lC3SyncService
    private val infusionScheduleDao get() = infusionUserEventsDao

    /**
     * Both wrappers forward unchanged to updateDosageProfile. sendDosageLog passes a log type with
     * a null reminder, and updateReminderTime passes a null log type, and that difference decides
     * how the reminder is treated.
     */
    private suspend fun postDosageLog(dosageProfile: DosageProfile, reminderTime: String?, dosageLogType: LC3DosageLogType?) =
        updateDosageProfile(dosageProfile, reminderTime, dosageLogType)

    private suspend fun compatSaveDosageReminder(dosageProfile: DosageProfile, reminderTime: String?, dosageLogType: LC3DosageLogType?) =
        updateDosageProfile(dosageProfile, reminderTime, dosageLogType)

    private fun buildUserEvent(userEvent: UserEventsBaseClass, eventValues: Map<String, String>?) = toLc3UserEvent(userEvent, eventValues)

    private fun buildLC3UserEvent(userEvent: UserEventsBaseClass, eventValues: Map<String, String>?) = toLc3UserEvent(userEvent, eventValues)

    /**
     * Uses the regular pull path, which first asks for recent records and falls back to the full
     * history only when none come back.
     */
    private suspend fun syncDosages() = pullFromMedAdmin(false)

    /**
     * A new profile gets the current instant as its setup date and a freshly generated timestamped
     * identifier with no id part. The generic build result is cast to the request type.
     */
    private fun buildDosageProfileRequest(outgoingDosageProfileData: DosageProfileData): LC3MedicationDosageProfileRequest {

        val identifier = buildTimestampedKey(LC3IdentifierEntity.DOSAGE_PROFILE.value, null)

        return dosageProfileBuilder.setConditionReference(
            outgoingDosageProfileData.conditionLc3Id
        ).setDosageLogType(outgoingDosageProfileData.dosageLogType)
            .setDosageSetupDate(Instant.now().toString())
            .setOffsetMinutes(DateUtils.currentOffsetMinutes())
            .setProductReference(outgoingDosageProfileData.productLc3Id)
            .setReminderTime(outgoingDosageProfileData.reminderTime)
            .setSubProductId(outgoingDosageProfileData.subProductId)
            .setSubProductName(outgoingDosageProfileData.subProductName)
            .setIdentifier(identifier, isUseRequired = false).build() as LC3MedicationDosageProfileRequest
    }

    /**
     * Unlike the create request, the update keeps the caller's setup date and sets no identifier.
     * The offset is still recomputed from the device's current zone.
     */
    private fun buildDosageProfileUpdate(outgoingDosageProfileData: DosageProfileData): LC3MedicationDosageProfileUpdate {

        return dosageProfileBuilder.setConditionReference(outgoingDosageProfileData.conditionLc3Id)
            .setDosageLogType(outgoingDosageProfileData.dosageLogType)
            .setDosageSetupDate(outgoingDosageProfileData.dosageSetupDate)
            .setOffsetMinutes(DateUtils.currentOffsetMinutes())
            .setProductReference(outgoingDosageProfileData.productLc3Id)
            .setReminderTime(outgoingDosageProfileData.reminderTime)
            .setSubProductId(outgoingDosageProfileData.subProductId)
            .setSubProductName(outgoingDosageProfileData.subProductName)
            .buildUpdate(false)
    }


    /**
     * Sends the event. On success it stores the returned remote id and a synced flag locally. A
     * primary-device failure is returned to the caller, while every other failure is reported as
     * Right(true) and the event is not saved locally.
     */
    private suspend fun createUserDosageEvent(
        lc3UserEvent: LC3UserEvent,
        userEvent: UserEventsDosageSchedule
    ): Either<Failure, Boolean> {

        val eitherUserEvent = lC3Repository.createUserEvent(lc3UserEvent)
        return when {
            eitherUserEvent.isRight -> {
                // The remote id comes back untyped here and is cast to String before it is stored
                // on the event.
                userEvent.lC3Id = eitherUserEvent.right() as String
                userEvent.isSync = eitherUserEvent.isRight
                updateDosageSchedule(userEvent)
                if (userEvent.eventType == UserEventType.KEY_START_DATE_UPDATED || userEvent.eventType == UserEventType.KEY_EVENT_CREATED) {
                    // getLastLoggedDoseTime reads this preference, so only start-date events move
                    // the value it returns.
                    preferenceManager.putValue("dosageStartDate", userEvent.eventValue?.originalDate)
                }
                Either.Right(true)

            }
            // check for primary device error
            eitherUserEvent.isLeft && eitherUserEvent.left() is Failure.PrimaryDeviceError -> {
                return Either.Left(eitherUserEvent.left())
            }

            else -> Either.Right(true)
        }
    }

    /** Converts injection and topical medication administrations, grouped by effective date, into dosages and saves the new ones. */
    private suspend fun saveMedAdminRecordsToDosageData(
        groupedMedAdmin: Map<String, List<LC3MedicationAdministration<SupportingInformation>>>?,
    ): List<Dosage>? {
        // Injection records go in before topical ones. Records grouped under any other type key
        // are not turned into dosages here.
        val administrationList = mutableListOf<LC3MedicationAdministration<SupportingInformation>>()

        val injectionList =
            groupedMedAdmin?.get(DosageType.INJECTION.type) ?: emptyList<LC3MedicationAdministration<SupportingInformation>>()
        val topicalList =
            groupedMedAdmin?.get(DosageType.TOPICAL.type) ?: emptyList<LC3MedicationAdministration<SupportingInformation>>()

        administrationList.addAll(injectionList)
        administrationList.addAll(topicalList)

        // Records are grouped by calendar day. Records without an effective time share the single
        // null key, so they are judged as one day.
        val dateToMedAdminList =
            administrationList.groupBy { it.effectiveDateTime?.let { date -> DateUtils.formatInstantWith(date, "yyyy-MM-dd") } }
        val dosageList = mutableListOf<Dosage>()

        for (entry in dateToMedAdminList) {
            val firstDoseDate = entry.value.firstOrNull()
            // The multiple-dose check runs once per day, using the first record's time. A group
            // whose first record has no time passes null, which getScheduleInformation resolves to
            // the current time.
            val doseCountAndDate = checkDoseForDate(firstDoseDate?.effectiveDateTime?.toEpochMilli())

            for (administration in entry.value) {
                // skip deleted administrations
                if(administration.userDeleted == true){
                    continue
                }
                val dosage = Dosage(
                    dosageStatus = administration.status.toString(),
                    dosageDate = administration.effectiveDateTime?.toEpochMilli(),
                    dosageDateOffsetMinutes = administration.effectiveTimeOffsetMinutes,
                    isSynced = true,
                    lc3IdentifierId = administration.identifiers?.firstOrNull { it.assigner == "Lilly" }?.value,
                    doseEventTimestamp = administration.issued?.toEpochMilli(),
                    doseEventOffsetMinutes = administration.issuedOffsetMinutes,
                    isActive = true,
                    logBookEntryId = administration.logBookEntryId,
                    supportingInformation = administration.parsedSupportingInformation
                )
                // Every dosage on a day that the schedule reports as a multi-injection day is
                // flagged, not only the extra ones.
                if(doseCountAndDate.first){
                    dosage.isMultipleDosage = true
                }
                dosageList.add(dosage)

            }
        }
        // if dosageList is empty, return null

        if (dosageList.isEmpty()) {
            return null
        }
        val sortedList = if (dosageList.size > 1) {
            dosageList.sortedWith(DosageDateComparator<Dosage>())
        } else {
            dosageList
        }

        // getDosagesByType resolves to the unfiltered getAllDosages. A null identifier equals
        // another null, so an incoming dosage without an identifier is dropped whenever any stored
        // dosage also lacks one.
        val savedDosages = dosageDao.getDosagesByType()
        val updatedList = sortedList.toMutableList()
        // remove saved dose from list which is already in database
        updatedList.removeAll { sortedItem ->
            savedDosages.any { savedDosage ->
                savedDosage.lc3IdentifierId == sortedItem.lc3IdentifierId
            }
        }
        // Only the dosages not already stored are passed to replaceDosages and returned. The
        // caller sees just the newly added rows.
        dosageDao.replaceDosages(updatedList)
        return updatedList
    }



    /**
     * Without a stored current profile there is nothing to update, so a GenericError is returned
     * and no remote call is made.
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
     * Returns the pair (is a multi-injection day, scheduled dose count) for the date. When no
     * start date is known, the schedule is null and the default (false, 1) applies.
     */
    override suspend fun checkDoseForDate(selectedDate: Long?): Pair<Boolean, Int> {
        val dosageInformation = getScheduleInformation(true, selectedDate)

        return dosageInformation?.let { DosageProvider.getIsMultipleInjections(it) } ?: Pair(false, 1)
    }

    /**
     * The selected time is moved to noon of its day before lookup. When the date is unchanged, the
     * limit is exceeded only by more dosages than the daily maximum. Example: with a maximum of 2,
     * two stored dosages count as duplicate only if isDateChanged is true, and three always do.
     * Any infusion on that day makes the dose a duplicate regardless of count.
     */
    override suspend fun isDoseDuplicate(selectedDate: Long?, isDateChanged: Boolean): Boolean {
        val selectedDay = selectedDate?.let {
            DateUtils.noonMillis(it)
        } ?: DateUtils.todayNoonMillis()

        val todayDosages = getDosagesForDay(selectedDay)

        val todaySelectedInfusion = getInfusionsForDate(selectedDay)

        val isMultipleDoseDashboard = if (isDateChanged) {
            !todayDosages.isNullOrEmpty() && todayDosages.size >= getDoseCountToday()
        } else {
            !todayDosages.isNullOrEmpty() && todayDosages.size > getDoseCountToday()
        }

        return isMultipleDoseDashboard || !todaySelectedInfusion.isNullOrEmpty()
    }

    override suspend fun getErrorDosesReceived(): List<ErrorDosesReceived> {
        return errorDosesReceivedDao.getAllErrorDoses()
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
        return errorDosesReceivedDao.getErrorDose(serialNumber)
    }

    /**
     * The latest conditions hash is written into the event value before it is sent, so it is part
     * of the remote payload. The schedule is stored locally only after a successful send, and any
     * failure is returned as is.
     */
    override suspend fun saveInfusionSchedule(
        userEvent: UserEventsInfusionSchedule
    ): Either<Failure, Boolean> {
        userEvent.eventValue?.indication = conditionsDao.getLatestConditionsHash()
        val lilllyCloudResponse = lillyCloud.createUserEvent(
            toLc3UserEvent(
                userEvent,
                userEvent.eventValue?.toMap()
            )
        )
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
        // A logged device or manual dose uses the device's current offset. A topical entry, which
        // has no log type, uses the offset in effect at the dose date itself, so a past entry
        // keeps the offset of its own day.
        val offsetMinutes = if (doseLogType != null) {
            DateUtils.currentOffsetMinutes()
        } else {
            DateUtils.timezoneOffsetMinutes(DateUtils.toInstantOrNow(doseDate))
        }

        val supportingInformation = if (doseLogType == null) {
            SupportingInformation(
                type = DosageType.TOPICAL.type,
                doseLogType = DosageType.TOPICAL.type
            )
        } else {
            // The arguments are positional: phase, log type value, current profile id, serial
            // number, and a flag that is true only for manual logging.
            SupportingInformation(
                MedicationPhase.INJECTION_PHASE.currentPhase,
                doseLogType.value,
                getDosageProfileId(),
                serialNumber,
                doseLogType == LC3DosageLogType.MANUAL
            )
        }

        // Clearing the synced flag makes the dose count as unsynced, which is how the next push to
        // the remote side picks it up.
        doseModel.synced = false
        doseModel.dosageDate = doseDate
        doseModel.dosageDateOffsetMinutes = offsetMinutes
        doseModel.active = active
        doseModel.multipleDosage = isLoadingDose
        doseModel.supportingInformation = supportingInformation
        doseModel.logBookEntryId = logBookEntryIdValue
        doseModel.dosageStatus = LC3MedicationAdministrationStatus.COMPLETED.toString()
        // Auto-injector doses keep the device-reported event time, which may be null. Every other
        // log type is stamped with the current time.
        if (doseLogType == LC3DosageLogType.AUTO_INJECTOR) {
            doseModel.doseEventTimestamp = caiEventDate
        } else {
            doseModel.doseEventTimestamp = Instant.now().toEpochMilli()
        }
        doseModel.doseEventOffsetMinutes = DateUtils.currentOffsetMinutes()
    }



    /**
     * lastSyncTime is the newest stored dose date, or now when there is none. Outside the
     * multi-phase case, the next dose always comes from the schedule calculation.
     */
    override suspend fun getNextDoseDate(newStartDate: Long?, isMultiPhaseAvailable: Boolean?): NextDoseModel? {
        val lastSyncTime = getLastSyncTime() ?: DateUtils.nowMillis()
        if (isMultiPhaseAvailable != true) {
            // Holds whether today's doses are all logged. It becomes the schedule input's
            // logged-for-selected-day flag, which lets the provider move past today.
            val todaysSkipped = isDoseLoggedForToday()
            return getScheduleInformation(
                todaysSkipped,
                newStartDate = newStartDate
            )?.let { NextDosageProvider.getNextDose(it) }
        }
        // If no dose is logged on the last stored date yet, that date is the next dose
        val dayBefore = DateUtils.daysBetween(lastSyncTime, DateUtils.todayNoonMillis())
        // daysBetween returning zero or less means the newest stored date is not a whole day
        // before today's noon. If that day is not fully logged, it is returned with the other
        // three fields null.
        if (dayBefore <= 0) {
            if (!isDoseLoggedForToday(lastSyncTime)) {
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
     * Shared mapper for every outgoing user event. userModified is always sent as null, and
     * userDeleted only carries a value when the caller passes one, as resetDosageData does.
     */
    fun toLc3UserEvent(
        userEvent: UserEventsBaseClass,
        eventValues: Map<String, String>?,
        userDeleted: Boolean? = null
    ): LC3UserEvent {
        return LC3UserEvent().also { event ->
            event.category = userEvent.category?.userEventsCategory
            event.eventTime = DateUtils.toInstantOrNow(userEvent.eventTime)
            event.eventType = userEvent.eventType?.userEventType
            event.userDeleted = userDeleted
            event.userModified = null
            event.eventValues = eventValues
        }
    }

    /**
     * Computes the current dose plan summary from the schedule, with today's logged state deciding
     * whether today's dose still counts.
     */
    override suspend fun getDoseSummary(): Triple<String?, Int, String?>? {
        val todaysCount = isDoseLoggedForToday()
        return getScheduleInformation(
            todaysCount
        )?.let { DosageProvider.getPlanInfoForCurrentDose(it) }
    }

    /**
     * The schedule is evaluated as if today's dose were logged. A regimen equal to the empty JSON
     * object "{}" yields no next dose.
     */
    override suspend fun getNextDose(): NextDoseModel? {
        return getScheduleInformation(
            isDoseLoggedForSelectedDay = true
        )?.let { scheduleList ->
            if (scheduleList.dosageRegimen != "{}") NextDosageProvider.getNextDose(scheduleList) else null
        }
    }

    /**
     * True only when more than one dosage schedule event is stored, so a single initial schedule
     * is not an adjustment.
     */
    override suspend fun isPlanAdjusted(): Boolean {
        val schedules = getDosageSchedules()
        return schedules != null && schedules.size > 1
    }

    /**
     * A record with a blank identifier is sent as a new administration with a fresh key. A record
     * that has an identifier is sent as a modification carrying that identifier. Dosages are
     * listed before infusions, and createMedicationAdministrations relies on that order to map
     * results back.
     */
    override suspend fun syncMedicationInfoLocalToLC3(
        retryOnce: Boolean
    ): Either<Failure, Boolean> {
        val dosages = dosageDao.getUnsyncedDosages()
        val infusions = infusionDao.getUnsyncedInfusions()

        val medAdminToSend = dosages.map {
            when (it.lc3IdentifierId.isNullOrBlank()) {
                true -> createDosageAdministration(getSerialNumber(), it)
                false -> buildDosageMedAdmin(getSerialNumber(), it)
            }
        }.toMutableList()

        medAdminToSend.addAll(infusions.map {
            when (it.lc3IdentifierId.isNullOrBlank()) {
                true -> createInfusionAdministration(getSerialNumber(), it)
                false -> buildInfusionMedAdmin(getSerialNumber(), it)
            }
        })

        // With nothing unsynced, the method succeeds without any network call and leaves the
        // stored first-log date untouched.
        if (medAdminToSend.isEmpty()) {
            return Either.Right(true)
        }

        // The first dosage log date in app settings is refreshed before the batch goes out, so it
        // reflects the records about to be sent.
        saveOldestLoggedRecordInAppSettings()
        return createMedicationAdministrations(
            dosages,
            infusions,
            medAdminToSend,
            getSerialNumber(),
            retryOnce
        )
    }



    /**
     * Sends the whole batch in one call and matches each result to its record by position.
     */
    suspend fun createMedicationAdministrations(
        dosages: List<Dosage>,
        infusions: List<Infusion>,
        medicationAdministrations: List<LC3MedicationAdministration<SupportingInformation>>,
        productId: String,
        retryOnce: Boolean
    ): Either<Failure, Boolean> {
        val response =
            dosageProfileDao.createMedicationAdministrations(medicationAdministrations)
        var isDataSynced = false
        if (response.isRight()) {
            val size = dosages.size
            // Results are in request order: all dosages first, then the infusions
            response.right().medicationAdministrations.forEachIndexed { index, e ->
                when (e.statusCode) {
                    // 201 carries the new remote id, which is stored so later syncs send an update
                    // instead of a create. A 201 without a result id leaves the record unsynced.
                    201 -> {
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
                    // 204 returns no body, so only the synced flag is set. The stored identifier
                    // stays as it was.
                    204 -> {
                        if (size > index) {
                            dosages[index].synced = true
                        } else {
                            infusions[index - size].synced = true
                        }
                    }
                    else -> {
                        // Any other status leaves the record unsynced and sets isDataSynced to
                        // retryOnce. When retryOnce is true, one full resend follows with
                        // retryOnce false, so there is at most one retry.
                        isDataSynced = retryOnce
                    }
                }
            }
            // Both lists are written back even when some results failed. The failed records keep
            // synced false and are collected again on the next sync.
            dosageDao.updateDosages(dosages)
            infusionDao.insertInfusions(infusions)
        }
        // If the request fails, nothing is written locally and the failure is returned.
        if (response.isLeft()) {
            return Either.Left(response.left())
        }
        if (!isDataSynced) {
            return Either.Right(true)
        }
        return syncMedicationInfoLocalToLC3(false)
    }

    /**
     * Both the event time and the event date are the current time. The local copy is saved through
     * saveSwitchPhaseEvent only after a successful send, which also resets the dismiss-card
     * preference.
     */
    override suspend fun updateMedicationPhase(medicationPhase: UserEventType): Either<Failure, Boolean> {
        val switchPhaseUserEvents = SwitchPhaseUserEvents(
                eventValue = SwitchPhaseEventValue(
                    indication = conditionsDao.getLatestConditionsHash(),
                    eventDate = DateUtils.nowMillis()
                ),
                category = UserEventsCategory.KEY_ADJUST_TREATMENT_PHASE,
                eventType = medicationPhase,
                eventTime = DateUtils.nowMillis()
            )
        val event =
            toLc3UserEvent(switchPhaseUserEvents, switchPhaseUserEvents.eventValue?.toEventValues())
        val result = dosageProfileDao.createUserEvent(event)
        if (result.isRight()) {
            switchPhaseUserEvents.lC3Id = result.right()
            switchPhaseUserEvents.sync = result.isRight()
            saveSwitchPhaseEvent(switchPhaseUserEvents)
        }
        if (result.isLeft()) {
            return Either.Left(result.left())
        }
        return Either.Right(true)
    }

    /**
     * A new profile is created remotely on every call. Locally, a profile with the returned id is
     * stored as active and synced, and only when creation succeeded.
     */
    override suspend fun saveAdjustedDose(
        adjustedDose: Boolean?,
        dosageProfileData: DosageProfileData
    ): Either<Failure, Boolean> {
        val medicationDosageProfileRequest = buildDosageProfileRequest(dosageProfileData)
        val response =
            dosageProfileDao.createMedicationProfileDosage(medicationDosageProfileRequest)
        return if (response.isRight()) {
            dosageDao.updateDosageProfile(
                DosageProfile(
                    productId = dosageProfileData.productId,
                    dosageProfileId = response.right(),
                    dosageLogType = dosageProfileData.dosageLogType,
                    isActive = true,
                    isSynced = true
                )
            )
            Either.Right(true)
        } else {
            Either.Left(response.left())
        }
    }

    suspend fun getDosageProfileId(): String? {
        return dosageDao.getCurrentDosageProfile()?.dosageProfileId
    }

    /**
     * The day bounds are computed once when this is called, so the returned LiveData keeps the
     * bounds of that day.
     */
    override fun getDosagesLiveData(): LiveData<List<Dosage>> {
        val startTime = DateUtils.startOfDayMillis(DateUtils.nowMillis())
        val endTime = DateUtils.endOfDayMillis(DateUtils.nowMillis())
        return dosageDao.observeDosagesInRange(startTime, endTime)
    }

    /**
     * The key combines the administration prefix with the dosage's local row id. A dosage whose
     * isActive is null or false is sent as user-deleted, and userModified is false for a first
     * send.
     */
    fun createDosageAdministration(
        productId: String,
        dosage: Dosage
    ): LC3MedicationAdministration<SupportingInformation> {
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
            .setIdentifier(key, isUseRequired = false)
            .build()
    }

    /**
     * With no end date the range covers only the start day. Example: start at some evening time
     * with a null end gives that day's start-of-day to end-of-day.
     */
    override suspend fun getInfusionsInRange(startDate: Long, endDate: Long?): List<Infusion> {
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

    /**
     * Mirrors createDosageAdministration for infusions, using the infusion prefix and the infusion
     * time fields.
     */
    fun createInfusionAdministration(
        productId: String,
        infusionRecord: Infusion
    ): LC3MedicationAdministration<SupportingInformation> {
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
                instant = infusionRecord.infusionEventTimestamp,
                offsetMinutes = infusionRecord.infusionEventOffsetMinutes
            )
            .setProductCode(productId)
            .setIdentifier(key, isUseRequired = false)
            .build()
    }

    /**
     * Stops quietly when no current switch phase or no stored event of its type exists. The remote
     * event is marked deleted, and the local copy is marked only if that update succeeds. A
     * failure is not reported.
     */
    override suspend fun resetDosageData() {
        val currentSwitchPhase = userEventsDao.getCurrentSwitchPhase()?.eventType ?: return
        val switchPhaseEvent = userEventsDao.getSwitchPhaseEvent(currentSwitchPhase) ?: return

        val event =
            toLc3UserEvent(
                switchPhaseEvent,
                switchPhaseEvent.eventValue?.toEventValues(),
                userDeleted = true
            )
        // A missing remote id is sent as an empty string instead of stopping the update.
        val userEventLc3IdResource = switchPhaseEvent.lC3Id.orEmpty()
        val result = dosageProfileDao.updateUserEvent(userEventLc3IdResource, event)
        if (result.isRight()) {
            switchPhaseEvent.userDeleted = true
            userEventsDao.updateSwitchPhaseEvents(switchPhaseEvent)
        }
    }

    suspend fun getLatestUserEventTime(): Long {
        return userEventsDao.getLatestUnadjustedEventDate()
    }

    override suspend fun getDosagesForDate(currentDate: Long): List<Dosage> {
        return dosageDao.getDosagesForDate(currentDate)
    }



    /*
       Builds a completed medication administration for the dosage,
       identified by its LC3 identifier.
   */
    fun buildDosageMedAdmin(
        productId: String,
        updateDosageToMedAdmin: Dosage
    ): LC3MedicationAdministration<SupportingInformation> {

        // No new key is generated here. The stored remote identifier goes through setUniqueString
        // and buildWithUniqueString, and userModified is true.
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

    /**
     * The reminder rule: when both log type and reminder are null, the reminder is cleared; when
     * only a log type is given, the stored reminder is kept; when a reminder is given, it replaces
     * the stored one. Example: updateReminderTime(null) clears it, and sendDosageLog(type) keeps
     * it.
     */
    override suspend fun updateDosageProfile(
        dosageProfile: DosageProfile,
        reminderTime: String?,
        dosageLogType: LC3DosageLogType?
    ): Either<Failure, Boolean> =
        run {
            val profileDataToUpdate = dosageProfile
            val dosageType = dosageLogType ?: dosageProfile.dosageLogType
            profileDataToUpdate.dosageLogType = dosageType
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
            // Requires a stored program version and a conditions hash for it. The !! operator
            // throws when either is missing, before any remote call is made.
            outgoingDosageProfileData.productLc3Id = programDao.getProgramVersion()!!
            outgoingDosageProfileData.conditionLc3Id =
                conditionsDao.getProgramConditionsHash(outgoingDosageProfileData.productLc3Id)!!
            val profileUpdate = buildDosageProfileUpdate(outgoingDosageProfileData)
            // The local profile is saved whether or not the update succeeds, with synced recording
            // the outcome. The remote result is returned to the caller unchanged.
            dosageProfileDao.updateMedicationProfileDosage(
                profileId,
                profileUpdate
            ).also { result ->
                profileDataToUpdate.synced = result.isRight()
                dosageDao.updateDosageProfile(profileDataToUpdate)
            }
        }

    /**
     * Mirrors buildDosageMedAdmin for infusions: the existing identifier is carried through and
     * userModified is true.
     */
    fun buildInfusionMedAdmin(
        productId: String,
        infusionToUpdate: Infusion
    ): LC3MedicationAdministration<SupportingInformation> {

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

    suspend fun getDosageSchedule(userEventType: UserEventType): UserEventsDosageSchedule? {

        return userEventsDao.getDosageScheduleEvent(userEventType)
    }

    override suspend fun getLatestDosage(): Dosage? {
        return dosageDao.getLatestDosage()
    }

    fun isDoseOffSchedule(scheduleInformationInput: ScheduleInformationInput): Boolean =
        DosageProvider.isDoseOffSchedule(scheduleInformationInput)


    /**
     * With isDeleteEventCall false, the event is re-sent as an ordinary update. A primary-device
     * error returns early, before anything is saved locally. Any other failure still stores the
     * event with sync false and reports Right(true).
     */
    override suspend fun deleteInfusionSchedule(
        userEvent: UserEventsInfusionSchedule,
        isDeleteEventCall: Boolean
    ): Either<Failure, Boolean> = run {
        val infusionEvent = buildUserEvent(userEvent, userEvent.eventValue?.toMap())
        if (isDeleteEventCall)
            infusionEvent.userDeleted = true
        dosageProfileDao.updateUserEvent(
            userEvent.lC3Id ?: "",
            infusionEvent
        ).also { result ->
            val isConsentDenied =
                        result.isLeft() && result.left() is Failure.PrimaryDeviceError
            // The return sits inside the inline also lambda, so it exits deleteInfusionSchedule
            // itself.
            if (isConsentDenied)
               return Either.Left(result.left())
            userEvent.userDeleted = infusionEvent.userDeleted ?: false

            userEvent.sync = result.isRight()
            updateInfusionSchedule(userEvent)

        }

        return Either.Right(true)
    }


    /**
     * A null date means no day was chosen, so the answer is false without a query.
     */
    suspend fun isInfusionLoggedForSelectedDay(selectedDate: Long?): Boolean {
        if (selectedDate == null) {
            return false
        }else{
            val infusionRecords = getInfusionsForDate(selectedDate)
            // The elvis operator binds tighter than >, so this reads as (size ?: 0) > 0.
            return infusionRecords?.size ?: 0 > 0
        }
    }

    override suspend fun getActiveDosages(dosageType: String): List<Dosage> =
        dosageDao.getDosagesByTypeAsync(dosageType)



    /*
    * Pulls medication administrations from LC3 when no dosages or infusions
    * are stored locally.
    * */
    suspend fun pullFromMedAdmin(shouldFetchAllRecords: Boolean) {
        val dosageList = dosageDao.getAllDosagesSync()
        val infusionList = infusionDao.getAllInfusions()
        // Any stored dosage or infusion ends the pull without touching the stored sync status.
        if (dosageList?.isNotEmpty() == true || infusionList.isNotEmpty() == true) return
        // The first dosage log date from app settings bounds the full-history fetch. When it is
        // absent, the full-history path cannot run.
        val pullFromDate = appSettingsRepository.getAppSettings()?.firstDosageLogDate?.let {
            parseUtcDateTime(
                it,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
        }
        // The full-history path always returns here. When it is reached through the recursive call
        // below, recursion therefore stops after one level.
        if (shouldFetchAllRecords) {
            if (pullFromDate == null) {
                saveMedicationSyncStatus(false)
                return
            }
            // fetches med-admin records from LC3 up to the first dosage log date.
            val response = getMedicationAdministrationFromLC3(endDateTime = pullFromDate)
            val isMigrationComplete = !response.isLeft()
            // The status records only whether the call succeeded, even if it returned no records.
            saveMedicationSyncStatus(isMigrationComplete)
            return
        }
        val response = getMedicationAdministrationFromLC3()

        if (response.isLeft()) {
            saveMedicationSyncStatus(syncStatus = false)
        } else {
            // When the regular fetch returns no records but a first log date is stored, the pull
            // retries once in full-history mode.
            val isEmptyDosageRecords = response.isRight() && response.right().isNotEmpty().not()
            //fetch all event
            if (isEmptyDosageRecords && pullFromDate != null)
                pullFromMedAdmin(shouldFetchAllRecords = true)
            else {//update status case when med-Admin has record
                saveMedicationSyncStatus(syncStatus = true)
            }
        }

    }


    /**
     * Without an end date the query covers the start date's whole day. With one, it runs from the
     * start of the first day to the end of the last day.
     */
    override suspend fun getDosagesForDay(
        startDate: Long,
        endDate: Long?,
        dosageType: String,
    ): List<Dosage> {
        val min = DateUtils.startOfDayMillis(startDate)
        val max = if (endDate != null) DateUtils.endOfDayMillis(endDate) else DateUtils.endOfDayMillis(startDate)
        return dosageDao.getDosagesForDateRangeAsync(min, max, dosageType)
    }

    /**
     * @return the latest dosage start date
     */
    override suspend fun getLatestStartDate(): Long? {
        // First attempt to get the start_date_updated timestamp
        getDosageSchedule(UserEventType.KEY_START_DATE_UPDATED)?.eventValue?.originalDate?.let { return it }

        // Then fallback to the event_created timestamp
        getDosageSchedule(UserEventType.KEY_EVENT_CREATED)?.eventValue?.originalDate?.let { return it }
        // The last fallback is the latest unadjusted user event date from the DAO.
        return getLatestUserEventTime()
    }

    /**
     * Expects a non-empty list, because first() throws on an empty one. The program id is resolved
     * once from the first profile's product reference, with the statement prefix removed, and
     * applied to every stored profile.
     */
    fun storeDosageProfiles(getCallResponse: List<LC3MedicationDosageProfile>) {
        val items = mutableListOf<DosageProfile>()
        val online =
            getCallResponse.first().product?.reference?.removePrefix(
                dosageProfileBuilder.getMedicationStatementPrefix()
            ) ?: ""
        val userEventId = dosageProfileRepository.getProgramIdForLc3(online)
        getCallResponse.forEach { profile ->
            profile.id?.let {
                val reminderTime = profile.reminderTime
                val isEnabled = profile.userDeleted != true
                // A profile without a setup date gets a log time of 0 instead of being skipped.
                // Profiles without an id are skipped.
                val logTime = profile.dosageSetupDate?.let { setupDate ->
                    DateUtils.parseUtcDateTime(
                        setupDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                }?.toInstant()?.toEpochMilli() ?: 0L
                val type = profile.dosageLogType
                items.add(DosageProfile(0, userEventId, it, reminderTime, null, type, isEnabled, logTime, null, true))
            }
        }
        dosageDao.insertDosageProfiles(items)
    }

    /**
     * Profile fetching happens only when none are stored locally, and the results are stored only
     * when the response meta reports a positive count. The dosage pull at the end runs whether or
     * not the profile fetch succeeded.
     */
    override suspend fun syncMedicationInfoLC3ToLocal() {
        val dosage = dosageDao.getDosageProfiles()

        // Profiles are only fetched from LC3 when none are stored locally
        if (dosage.isNullOrEmpty()) {
            val either = lC3Repository.getMedicationProfileDosages(
                pagination = false,
            )
            if (either.isRight()) {
                val meta = either.right().meta
                if (meta != null) {
                    val count = meta.count
                    if (count != null && count > 0) {
                        storeDosageProfiles(either.right().results)
                    }
                }
            } else {
                Logger2.error(
                    "Error while fetching dosage profile" +
                        "from lc3 in getMedicationProfileDosage",
                )
            }
        }
        syncDosages()
    }

    /**
     * Returns null only when neither newStartDate nor any stored start date exists. Every caller
     * treats that as having no schedule.
     */
    override suspend fun getScheduleInformation(
        isDoseLoggedForSelectedDay: Boolean,
        selectedDate: Long?,
        newStartDate: Long?,
    ): ScheduleInformationInput? {
        val startDate = newStartDate ?: this.getLatestStartDate() ?: return null
        val currentDate = selectedDate ?: DateUtils.nowMillis()
        val startDateLocal = startDate

        var schedHistoryItem = userEventsDao.getLatestDosageScheduleEvent()
        val eventValue = schedHistoryItem?.eventValue

        var adjustScheduleModel: AdjustScheduleModel? = null
        // A next-dose-date adjustment applies only when no explicit start date is given and the
        // latest schedule event is of that type.
        if (newStartDate == null &&
            schedHistoryItem?.eventType == UserEventType.KEY_NEXT_DOSE_DATE_UPDATED &&
            eventValue != null
        ) {
            val startDate = eventValue.originalDate
            val endDate = eventValue.adjustedDate

            // Both dates must be present and fall on different days. Example: an original and an
            // adjusted date on the same day add no adjustment, and a null original date adds none
            // either.
            if (startDate == null || !startDate.isSameDayMillis(endDate)) {
                if (startDate != null && endDate != null) {
                    adjustScheduleModel = AdjustScheduleModel(
                        originalDate = startDate,
                        adjustedDate = endDate,
                        iterationLeftInKeepGoingPhase = eventValue.iterationLeftInKeepGoingPhase,
                    )
                }
            }
        }

        // The regimen comes from configuration for the latest conditions hash. This is the one
        // input type that DosageProvider and NextDosageProvider evaluate.
        val scheduleInfo = ScheduleInformationInput(
            dosageRegimen = this.getDosageStatus(),
            startDateMillis = startDateLocal,
            selectedDateMillis = currentDate,
            isDoseLoggedForSelectedDate = isDoseLoggedForSelectedDay,
            adjustScheduleModel = adjustScheduleModel,
        )
        return scheduleInfo
    }


    /**
     * Only the infusion-phase group is read. Records are walked day by day, and deleted ones are
     * skipped.
     */
    suspend fun saveMedAdminRecordsToInfusionData(groupedMedAdmin: Map<String, List<LC3MedicationAdministration<SupportingInformation>>>?): List<Infusion>? {
        val groupedInfusionBy = groupedMedAdmin?.get(MedicationPhase.INFUSION_PHASE.currentPhase)?.groupBy {
                medAdmin -> medAdmin.effectiveDateTime?.formatInstantWith("yyyy-MM-dd")
        }
        val infusionToBeIns = mutableListOf<Infusion>()

        groupedInfusionBy?.forEach { entry ->
            entry.value.forEach { infusionData ->
                if (infusionData.userDeleted != true) {
                    val infusionId = Infusion(
                        infusionDate = infusionData.effectiveDateTime?.toEpochMilli(),
                        infusionDateOffsetMinutes = infusionData.effectiveTimeOffsetMinutes,
                        isSynced = true,
                        lc3IdentifierId = infusionData.identifiers?.firstOrNull {
                            it.assigner == "Lilly"
                        }?.value,
                        infusionEventTimestamp = infusionData.issued?.toEpochMilli(),
                        infusionEventOffsetMinutes = infusionData.issuedOffsetMinutes,
                        isActive = true,
                        logBookEntryId = infusionData.logBookEntryId,
                        supportingInformation = infusionData.parsedSupportingInformation,
                    )
                    infusionToBeIns.add(infusionId)
                }
            }
        }

        // Returns null when no record survived. After de-duplication the returned list can still
        // be empty.
        if (infusionToBeIns.isEmpty()) return null

        if (infusionToBeIns.size > 1) {
            // Sorts in place with InfusionDateComparator when there is more than one infusion.
            infusionToBeIns.sortWith(InfusionDateComparator<Infusion>())
        }
        val finalInfusionToBeInserted = mutableListOf<Infusion>()
        val infusionsInDb = infusionDao.getAllInfusions()
        infusionToBeIns.forEach {
            // A record is kept only if no stored infusion has the same identifier. A null
            // identifier matches any stored null, as in the dosage path.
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
        // The stored map is decoded with the SyncTypeMapType token. Only the medication flag is
        // replaced, so the flags for other sync types are kept.
        val syncStatusMap : MutableMap<SyncType, Boolean> = preferenceManager.getString(SYNC_STATUS)?.let {
            Gson().fromJson<HashMap<SyncType, Boolean>>(it, SyncTypeMapType().type)
        } ?: EnumMap(SyncType::class.java)

        syncStatusMap.put(SyncType.SYNC_MEDICATION, syncStatus)
        preferenceManager.putValue(SYNC_STATUS, syncStatusMap.toJsonString())
    }

    /**
     * The selected program id is used as the serial number and as the product code in sync
     * batches. It is empty when no program is selected.
     */
    override fun getSerialNumber() = configManager.getSelectedProgramId() ?: ""

    override fun getDosagesSinceLastVisit(lastTimeVisited: Long): LiveData<List<Dosage>> {
        return dosageDao.observeDosesSinceVisit(lastTimeVisited).distinctUntilChanged()
    }

    /**
     * Computes an oldest active date and an oldest overall date, each reduced with
     * selectDateByComparator over injections, topical dosages and infusions. Only the oldest
     * active date is ever written.
     */
    suspend fun saveOldestLoggedRecordInAppSettings() {
        val lastTimeOfCheck = appSettingsRepository.getAppSettings()?.firstDosageLogDate?.parseLocalDate(UTC_DATE_PATTERN)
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
            // The last fetched time is parsed with offset 0, matching the UTC form in which
            // getMedicationAdministrationFromLC3 writes it.
            val lastTimeSynced = preferenceManager.getString(DOSAGE_LAST_FETCHED_DATE)?.parseZonedDateTime(UTC_DATE_PATTERN, 0)
            val syncDateFrom = arrayOf(
                lastTimeSynced,
                oldestRecordDate
            ).selectDateByComparator()?.toLocalDate()

            val dayRange = lastTimeOfCheck.toEpochMillisRange()
            val areLoggedRecordsActive =
                dosageDao.getDosagesBetween(dayRange.first, dayRange.second)?.all { it.isActive == true } == true &&
                    infusionDao.getInfusionsBetween(dayRange.first, dayRange.second)?.all { it.isActive == true } == true
            val isCheckAfterOldestActiveRecord =
                oldestSyncedActiveRecordDate != null && lastTimeOfCheck.isAfter(oldestSyncedActiveRecordDate.toLocalDate())
            val isSyncDateOnOrBeforeCheck = syncDateFrom != null && !syncDateFrom.isAfter(lastTimeOfCheck)

            isSyncRequired = (oldestSyncedActiveRecordDate != null || oldestRecordDate != null) &&
                (oldestSyncedActiveRecordDate == null && isSyncDateOnOrBeforeCheck ||
                    oldestSyncedActiveRecordDate != null && areLoggedRecordsActive ||
                    isCheckAfterOldestActiveRecord)

            // The final rule: update when the stored check day is after the oldest active record's
            // day, or when the sync start day is on or before the check day. Since && binds
            // tighter, this equals A || B. Example: a check on day 10 with the oldest active
            // record on day 5 updates.
            isSyncRequired = isCheckAfterOldestActiveRecord || isSyncDateOnOrBeforeCheck && !isCheckAfterOldestActiveRecord
        }
        if(!isSyncRequired) return

        Logger2.debug("oldestSyncedActiveRecordDate in DB: $oldestSyncedActiveRecordDate")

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

    /**
     * Id 0 marks a new row. The generated row id is written back so a later call on the same
     * object updates that row instead of inserting it again.
     */
    suspend fun upsertDosage(dosage: Dosage) {
        dosage.apply {
            if (this.id == 0L) {
                this.id = dosageDao.insertDosage(this@apply)
            } else {
                dosageDao.updateDosage(this@apply)
            }
        }
    }



    override suspend fun insertErrorDose(errorDosesReceived: ErrorDosesReceived) {
        errorDosesReceivedDao.insertErrorDose(errorDosesReceived)
    }

    override suspend fun getInfusionSchedulesOnDate(currentDate: Long): List<UserEventsInfusionSchedule> =
        infusionScheduleDao.getInfusionSchedulesForDate(currentDate)

    override fun getDosageStartDate(): Long? {
        val dosageDate = dosageDao.getOldestUnsyncedDosageDate()
        val infusionDate = infusionDao.getOldestUnsyncedInfusionTimestamp()

        // The earliest of the oldest unsynced dosage date and infusion timestamp; null only when
        // neither table has an entry, and a single non-null value is returned as is.
        return listOfNotNull(dosageDate, infusionDate).minOrNull()
    }

    /**
     * Only records that are not deleted are requested, within the given effective time window.
     */
    override suspend fun getMedicationAdministrationFromLC3(
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
    ): Either<Failure, MedAdminRecordsModel> {
        val results = dosageProfileDao.getMedicationAdministrations(
            1,
            1,
            false,
            startEffectiveDateTime = startDateTime.toInstant().toString(),
            endEffectiveDateTime = endDateTime.toInstant().toString(),
            includeDeleted = false,
        )
        if (results.isRight) {
            // The fetch end time is stored after any successful call, even an empty one, truncated
            // to seconds. Example: 10:15:42.678Z is stored as 10:15:42Z.
            preferenceManager.putValue(
                "DosagesLastFetchedDate",
                endDateTime.toInstant().truncatedTo(ChronoUnit.SECONDS).toString()
            )
            var response = MedAdminRecordsModel(null, null)
            // A null results list yields a model with both lists null, and nothing is saved.
            results.right().results?.let { medicationAdministrations ->
                // Records without a supporting-information type are treated as injection phase records
                val groupedMedAdmin = medicationAdministrations.groupBy { medAdmin ->
                    medAdmin.parsedSupportingInformation?.type ?: MedicationPhase.INJECTION_PHASE.currentPhase
                }
                // The same grouped map feeds both savers. The dosage saver reads the injection and
                // topical keys, and the infusion saver reads the infusion phase key.
                response = MedAdminRecordsModel(
                    dosageList = saveMedAdminRecordsToDosageData(groupedMedAdmin),
                    infusionsList = saveMedAdminRecordsToInfusionData(groupedMedAdmin)
                )
            }
            return Either.Right(response)
        }
        Logger.error("Error while getting med admin details from lc3 getMedicationAdministrations:")
        return Either.Left(results.left())
    }

    override fun getInfusionsLiveData(): LiveData<List<Infusion>> =
        infusionDao.observeUpcomingInfusions().distinctLiveData()

    override suspend fun isDoseLoggedForDay(selectedDate: Long?): Boolean =
        isInfusionLoggedForSelectedDay(selectedDate)

    /**
     * saveInfusion and deleteInfusion both end here, so every infusion change is followed by a
     * sync.
     */
    override suspend fun updateInfusion(infusion: Infusion) {
        infusionDao.updateInfusion(infusion)
        syncService.initiateSync()
    }

    override suspend fun getDosageByStatus(serialNumber: String, dosageStatus: String): Dosage? =
        // The injector's service asks from the main thread; the query runs on the IO threads.
        withContext(Dispatchers.IO) { dosageDao.getDosageBySerialAndStatus(serialNumber, dosageStatus) }

    override suspend fun insertInfusion(infusion: Infusion) {
        val appSetting = appSettingsRepository.getAppSettings()
        // An infusion insert clears a pending confirmOngoingInfusionPAC flag before the row is
        // written.
        if (appSetting?.confirmOngoingInfusionPAC == true) {
            appSettingsRepository.updateAppSettingsFromMap(hashMapOf(AppSettingsKey.CONFIRM_ONGOING_INFUSION_PAC to false))
        }
        infusionDao.insertInfusion(infusion)
        syncService.initiateSync()
    }

    override suspend fun clearAllInfusions() {
        // Marks every stored infusion schedule as deleted in LC3 and keeps the synced state locally
        infusionScheduleDao.getUpcomingInfusionSchedules()?.forEach { event ->
            val updatedEvent = buildLC3UserEvent(event, event.eventValue?.toMap())
            updatedEvent.userDeleted = true
            val lc3Id = event.lC3Id.orEmpty()
            // A failed update leaves that schedule unchanged locally, and the loop continues with
            // the next one.
            val result = dosageProfileDao.updateUserEvent(lc3Id, updatedEvent)
            if (result.isRight) {
                event.userDeleted = updatedEvent.userDeleted ?: false
                event.sync = result.isRight
                updateInfusionSchedule(event)
            }
        }
    }

    override suspend fun saveSwitchPhaseEvent(switchPhaseUserEvents: SwitchPhaseUserEvents) {
        // Stores Long.MIN_VALUE, the same value that getLastLoggedDoseTime treats as having
        // nothing stored, before saving the event.
        preferenceManager.putValue("pref_key_dismiss_card_time", Long.MIN_VALUE)
        userEventsDao.updateSwitchPhaseEvents(switchPhaseUserEvents)
    }

    override suspend fun getInfusionSchedulesForDay(selectedDay: Long): List<UserEventsInfusionSchedule> {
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


    /**
     * Passes a null log type, so a null reminderTime clears the stored reminder in
     * updateDosageProfile.
     */
    override suspend fun updateReminderTime(reminderTime: String?): Either<Failure, Boolean> {
        val currentDosageProfile = dosageDao.getCurrentDosageProfile()

        return if (currentDosageProfile != null) {
            compatSaveDosageReminder(currentDosageProfile, reminderTime, null)
        } else Either.Left(Failure.GenericError())
    }

    override fun getAllDosagesLiveData(dosageType: String): LiveData<List<Dosage>> {
        return dosageDao.getAllDosagesLiveData(dosageType)
    }

    override suspend fun getInfusionsForDate(infusionDate: Long): List<Infusion> {
        val dayStart = DateUtils.startOfDayMillis(infusionDate)
        val dayEnd = DateUtils.endOfDayMillis(infusionDate)
        return infusionDao.getInfusionsInRange(dayStart, dayEnd)
    }

    override fun observeInfusions(): LiveData<List<Infusion>> {
        return infusionDao.observeRecentInfusions()
    }

    override fun getLastLoggedDoseTime(): Long {
        // The value is written by createUserDosageEvent from a start-date event's original date.
        // Long.MIN_VALUE counts as not stored.
        val dosageStartDate = if (preferenceManager.getLong("dosageStartDate") == Long.MIN_VALUE) {
            // no stored start date, fall back to now
            Instant.now().toEpochMilli()
        } else {
            preferenceManager.getLong("dosageStartDate")
        }
        return dosageStartDate
    }

    override fun observeReminderTime(): LiveData<String?> = dosageDao.observeActiveReminderTime()

    /**
     * The dose regimen is looked up in configuration by the latest conditions hash. An empty hash
     * is used when none is stored.
     */
    override suspend fun getDosageStatus() =
        configManager.getDoseRegimen(conditionsDao.getLatestConditionsHash().orEmpty())


    override suspend fun getAllDosages(): List<Dosage> = dosageDao.getAllDosagesList().orEmpty()

    // The query keeps active injection rows whose userConfirmed is not 1.
    override suspend fun getUnconfirmedDoses(): List<Dosage>? = dosageDao.getAllDosagesList()

    override suspend fun getDoseTimestampForDate(selectedDate: Long): Long? {
        // The date is evaluated as not yet logged, so the result is that day's scheduled time, not
        // the next dose after it.
        return getScheduleInformation(false, selectedDate = selectedDate)?.let {
            DosageProvider.getScheduledDoseDate(it)
        }
    }

    override fun getSwitchPhaseEventLiveData(): LiveData<SwitchPhaseUserEvents?> = userEventsDao.observeSwitchPhaseEvents()

    /**
     * True when the day holds at least the scheduled dose count. Example: with a count of 2 and
     * one dosage the result is false, and with two it is true.
     */
    override suspend fun isDoseLoggedForToday(selectedDate: Long?): Boolean {
        val dateToUse = if (selectedDate != null) {
            selectedDate
        } else DateUtils.todayNoonMillis()

        val dosages = getDosagesForDay(dateToUse)
        val dosageCount = checkDoseForDate(dateToUse).second
        return !(dosages.isNullOrEmpty() || dosages.size < dosageCount)
    }

    override suspend fun getLastDoseTimestamp(currentDate: Long): Long? =
         infusionScheduleDao.getInfusionCountForDate(currentDate)


    override suspend fun getAllInfusions(): List<Infusion>? {
        val switchPhaseEvent = getSwitchPhaseEvent()
        // Infusions are returned only when the current switch phase is an infusion phase, looked
        // up by that event's time. Otherwise the result is null.
        return if (switchPhaseEvent?.eventType == UserEventType.KEY_INFUSION) {
            switchPhaseEvent.eventTime?.let { infusionDao.getInfusionsForTimestamp(selectedTimeStamp = it.toLong()) }
        } else null
    }
    override suspend fun getDosageById(dosageId: String): Dosage? = dosageDao.getDosageById(dosageId)

    /**
     * The newer of the latest dosage and infusion dates. The result is null unless it is positive.
     */
    override suspend fun getLastSyncTime(): Long? =
        maxOf(dosageDao.getLatestDosageDate(), infusionDao.getLatestInfusionDate()).takeIf { it > 0 }

    override suspend fun deleteDosagesBySerialNumber(serialNumber: String) {
        errorDosesReceivedDao.deleteErrorDoses(serialNumber)
    }

    override suspend fun getDosageCalendar(): List<DosageCalendarModel> {
        // Two adjustments feed the calendar: the current next-dose change from the schedule input
        // and the last keep-going-phase adjustment event. The calendar runs to the end of next
        // year.
        val adjustScheduleModel = userEventsDao.getLastKeepGoingPhaseAdjustScheduleEvent()?.eventValue?.toAdjustScheduleModel()
        return getScheduleInformation(isDoseLoggedForToday())?.run {
            NextDosageProvider.getFutureDoseSchedule(
                dosageRegimen = dosageRegimen,
                startEpochMilli = startDateMillis,
                endEpochMillis = DateUtils.endOfNextYearMillis(),
                selectedEpochMilli = selectedDateMillis,
                adjustScheduleModel = this.adjustScheduleModel,
                lastAdjustScheduleInKeepGoingPhase = adjustScheduleModel,
                isDoseLoggedForSelectedDay = isDoseLoggedForSelectedDate
            )
        } ?: emptyList()

    }



    /**
     * this method saves the dosages and then starts a sync
     */
    override suspend fun saveDosages(dosages: List<Dosage>) {
        // The dosages are written before the sync starts, so the sync sees them.
        dosageDao.updateDosages(dosages)
        syncService.initiateSync()
    }

    /**
     * this method returns a one-day date range for every logged topical dosage,
     * a dosage without a valid date falls back to today
     */
    override suspend fun getDosageDates(): List<DateRange<LocalDate>> {
        val result = mutableListOf<DateRange<LocalDate>>()
        // The formatter expects yyyy-MM-dd. Any entry that fails to parse is logged and left out
        // of the result.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", AppLocales.LOCALE)
        val dosagesForWeek = dosageDao.getAllDosagesForDate(
            currentDate = DateUtils.nowMillis(),
            dosageType = DosageType.TOPICAL.type
        )

        dosagesForWeek.forEach {
            try {
                val dateString =
                    it.dosageDate?.toDateString() ?: Instant.now().toIsoDate(0)
                val localDate = LocalDate.parse(dateString, formatter)

                result.add(
                    DateRange(
                        localDate,
                        localDate
                    )
                )
            } catch (e: Exception) {
                Logger.log("ignore topical with invalid date range")
            }
        }

        return result
    }

    /**
     * this method returns the infusions saved to the db
     */
    override suspend fun getInfusions(): List<Infusion> {
        return infusionDao.getUpcomingInfusions()
    }

    /**
     * this method checks the dosages already logged on the selected date
     * and returns the corresponding dose schedule type
     */
    override suspend fun getDoseScheduleType(
        selectedDate: Long?,
        areEntriesConfirmed: Boolean
    ): DosageScheduleTypes {
        // The helper calls receive the raw selectedDate. isDoseDuplicate uses the default
        // isDateChanged, and its result becomes the logged flag of the schedule input.
        val checkForDate = checkDoseForDate(selectedDate)
        val isDuplicate = isDoseDuplicate(selectedDate)
        // Without any schedule, a dose is always on schedule.
        val scheduleInformation = getScheduleInformation(isDuplicate, selectedDate) ?: return DosageScheduleTypes.ON_SCHEDULE
        val isOffSchedule = DosageProvider.isDoseOffSchedule(scheduleInformation)
        // A null selectedDate is looked up as the current time, while the helper calls above receive
        // the null itself.
        val dosages = getDosagesForDay(selectedDate ?: DateUtils.nowMillis())

        // With nothing logged for the day, an existing infusion takes precedence over the
        // off-schedule check.
        if (dosages.isNullOrEmpty()) {
            return when {
                isInfusionLoggedForSelectedDay(selectedDate) -> DosageScheduleTypes.INFUSION_ALREADY_LOGGED
                isOffSchedule -> DosageScheduleTypes.OFF_SCHEDULE
                else -> DosageScheduleTypes.ON_SCHEDULE
            }
        }

        // Confirmed entries skip the duplicate check. They warn only when the day holds more than
        // the daily maximum.
        if (areEntriesConfirmed) {
            if (isDoseOffSchedule(scheduleInformation)) {
                return DosageScheduleTypes.OFF_SCHEDULE
            } else if (dosages.size > getDoseCountToday()) {
                return DosageScheduleTypes.WARNING
            } else {
                return DosageScheduleTypes.ON_SCHEDULE
            }
        }

        // Example: with a daily maximum of 2 and a scheduled count of 1, one dosage gives WARNING
        // and two give DUPLICATE.
        return when {
            isInfusionLoggedForSelectedDay(selectedDate) -> DosageScheduleTypes.INFUSION_ALREADY_LOGGED
            dosages.size >= getDoseCountToday() && dosages.size >= checkForDate.second -> DosageScheduleTypes.DUPLICATE
            dosages.size < getDoseCountToday() && dosages.size >= checkForDate.second -> DosageScheduleTypes.WARNING
            isOffSchedule -> DosageScheduleTypes.OFF_SCHEDULE
            else ->  DosageScheduleTypes.ON_SCHEDULE
        }
    }

    override suspend fun getLastDoseLogType(): LC3DosageLogType? {
        return dosageDao.getDosageLogType()
    }

    override suspend fun getReminderTime(): String? {
        return dosageDao.getReminderTime()
    }

    override fun observeDosages(): LiveData<List<Dosage>> {
        return dosageDao.observeLatestDosages()
    }

    override suspend fun getDosageReminders(): List<VideoAndArticle> {
        return eventMapper.getResourcesForPage(Pages.MEDICATION.value)
    }

    override suspend fun getDosageSchedules(): List<UserEventsDosageSchedule> {
        return userEventsDao.getAllDosageScheduleEvents()
    }

    override fun getInfusionSchedulesLiveData(currentDate: Long): LiveData<List<UserEventsInfusionSchedule>> {
        return infusionScheduleDao.observeInfusionSchedules(currentDate)
    }

    override suspend fun getInfusionScheduleForDate(currentDate: Long): UserEventsInfusionSchedule? {
        return infusionScheduleDao.getInfusionScheduleForDate(currentDate)
    }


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
        // Only the multiple-dose flag is taken from the pair returned by checkDoseForDate.
        val (isTodaysLoadingDose) = checkDoseForDate(doseDate)
        // Each logged dose gets a new random logbook entry id, so logging twice creates two
        // distinct entries.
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
        // The dose is stored before the device data for its serial is deleted, so a failed insert
        // leaves the device data in place.
        upsertDosage(dosageModel)

        serialNumber?.let {
            lorriDexRepo.deleteLorriDexData(it)
        }
        // With sync false the dose stays stored but unsynced until a later sync collects it.
        if (!sync) return
        syncService.initiateSync()
    }
    /**
     * Retrieves the maximum number of injections allowed per day.
     *
     * @return The configured maximum, or 2 when none is configured.
     */
    override suspend fun getDoseCountToday(): Int {
        val configHash = conditionsDao.getLatestConditionsHash()
        val doseCount = configManager.getNoOfInjectionsAllowedPerDay(configHash.orEmpty())
        return doseCount ?: 2
    }

    /**
     * Builds a user event from the given dosage schedule and posts it.
     */
    override suspend fun deleteDosageSchedule(userEvent: UserEventsDosageSchedule): Either<Failure, Boolean> {

        // The event value is sent with the latest conditions hash. userDeleted is not set here,
        // and the outcome follows createUserDosageEvent.
        var map = userEvent.eventValue?.toMap(conditionsDao.getLatestConditionsHash())
        var event = buildUserEvent(userEvent, map)
        return createUserDosageEvent(event, userEvent)
    }

    override suspend fun hasDosageProfile(): Boolean = dosageDao.getCurrentDosageProfile() != null

    /** Writes back an infusion already stored (the update-infusion screen's change of date or delete). */
    override suspend fun saveInfusion(infusion: Infusion) = updateInfusion(infusion)

    /**
     * A delete is an update that sets isActive false and isSynced false. The next sync sends the
     * infusion flagged as user-deleted because it is no longer active.
     */
    override suspend fun deleteInfusion(infusion: Infusion) = updateInfusion(infusion.apply { isActive = false; isSynced = false })

    override suspend fun getLatestDosageDate(): Long = dosageDao.getLatestDosageDate()

    // getOldestActiveInfusionTimestamp reads min(infusionDate) of the active infusions.
    override suspend fun getFirstDoseTimestamp(): Long? =
        listOfNotNull(dosageDao.getOldestActiveDosageTimestamp(), infusionDao.getOldestActiveInfusionTimestamp()).minOrNull()

    // getLatestDosageDate and getLatestInfusionDate read max(dosageDate) / max(infusionDate) of the active
    // records, -1 when there is none.
    override suspend fun getLatestDoseTimestamp(): Long? =
        listOf(dosageDao.getLatestDosageDate(), infusionDao.getLatestInfusionDate()).filter { it >= 0 }.maxOrNull()

    override fun getUpdatedInfusions(): LiveData<List<Infusion>> = infusionDao.observeAllInfusions()

    override fun getUpdatedDosages(): LiveData<List<Dosage>> = dosageDao.observeAllDosages()
}

// Other names that the pieces of MedicationRepositoryImpl give the members of the entities, DAOs and
// Either that it uses, and the call form of two extensions.
private fun Either<*, *>.isRight() = isRight
/**
 * These aliases read the same Either flags as the isRight and isLeft properties.
 */
private fun Either<*, *>.isLeft() = isLeft

/**
 * These properties alias the entities' isSynced, isActive, isMultipleDosage and isSync fields.
 * Setting synced on a dosage, for example, changes isSynced.
 */
private var Dosage.synced: Boolean
    get() = isSynced
    set(value) { isSynced = value }
private var Dosage.active: Boolean?
    get() = isActive
    set(value) { isActive = value }
private var Dosage.multipleDosage: Boolean?
    get() = isMultipleDosage
    set(value) { isMultipleDosage = value }
private var Infusion.synced: Boolean
    get() = isSynced
    set(value) { isSynced = value }
private var DosageProfile.synced: Boolean?
    get() = isSynced
    set(value) { isSynced = value }
private var UserEventsBaseClass.sync: Boolean?
    get() = isSync
    set(value) { isSync = value }

/**
 * getDosagesByType takes no type and returns every stored dosage, and getDosagesBetween likewise
 * queries a range with no type argument.
 */
private suspend fun DosageDao.getDosagesByType() = getAllDosages()
private suspend fun DosageDao.getDosagesForDate(currentDate: Long) = getAllDosagesForDate(currentDate)
private suspend fun DosageDao.getDosagesBetween(startDate: Long, endDate: Long) = getDosagesForDateRangeAsync(startDate, endDate)
private fun DosageDao.observeDosesSinceVisit(lastTimeVisited: Long) = observeDosagesSinceVisit(lastTimeVisited)
private fun DosageDao.getAllDosagesLiveData(dosageType: String) = observeDosagesByType(dosageType)
private fun DosageDao.getOldestActiveDosageTimestampByType(dosageType: String) = getOldestActiveDosageTimestamp(dosageType)
private fun DosageDao.getOldestDosageTimestampByType(dosageType: String) = getOldestDosageTimestamp(dosageType)
private fun InfusionDao.observeRecentInfusions() = observeAllInfusions()
private suspend fun InfusionDao.getInfusionsBetween(startDate: Long, endDate: Long) = getInfusionsInRange(startDate, endDate)

/**
 * Adapters that give property or receiver-style extensions a call form. toEpochMillisRange returns
 * the day's bounds as a pair, used through first and second.
 */
private fun Long.toZonedDateTime2() = toZonedDateTime2
private fun Array<ZonedDateTime?>.selectDateByComparator() = selectDateByComparator(this)
private fun LocalDate.toEpochMillisRange() = dayBoundsMillis()
private fun buildTimestampedKey(prefix: String, identifier: String?) = prefix.buildTimestampedKey(identifier)
private fun parseUtcDateTime(date: String, dateFormat: String) = date.parseUtcDateTime(dateFormat)
