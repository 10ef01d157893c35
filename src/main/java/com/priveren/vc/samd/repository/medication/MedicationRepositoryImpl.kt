package com.priveren.vc.samd.repository.medication

import lorridex.LorriDexRepository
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
import app.analytics.ErrorDoseRepository
import app.medication.DosageRepository
import requests.setIdentifier
import java.time.Instant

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
    private val errorDosesDao: ErrorDoseRepository,
    private val infusionUserEventsDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    companion object

    /**
     * Builds a create request stamped with the current instant as setup date and the device's
     * current UTC offset.
     */
    private fun buildDosageProfileRequest(outgoingDosageProfileData: DosageProfileData): LC3MedicationDosageProfileRequest {

        // A fresh timestamped identifier is made for every create request, so each call produces a
        // new profile key.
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
            .setIdentifier(identifier, null).build() as LC3MedicationDosageProfileRequest
    }

    /**
     * Unlike the create request, an update keeps the profile's existing setup date and sets no new
     * identifier; only the offset is refreshed to the current one.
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


    private suspend fun createUserDosageEvent(
        lc3UserEvent: LC3UserEvent,
        userEvent: UserEventsDosageSchedule
    ): Either<Failure, Boolean> {

        val eitherUserEvent = lC3Repository.createUserEvent(lc3UserEvent)
        return when {
            eitherUserEvent.isRight -> {
                // The cast assumes the Right value of createUserEvent is the new LC3 id as a
                // String; any other type throws here.
                userEvent.lC3Id = eitherUserEvent.right() as String
                userEvent.isSync = eitherUserEvent.isRight
                updateDosageSchedule(userEvent)
                // Only start-date updates and event creation move the stored dosage start date;
                // other event types leave it as it was.
                if (userEvent.eventType == UserEventType.KEY_START_DATE_UPDATED || userEvent.eventType == UserEventType.KEY_EVENT_CREATED) {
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
        val administrationList = mutableListOf<LC3MedicationAdministration<SupportingInformation>>()

        val injectionList =
            groupedMedAdmin?.get(DosageType.INJECTION.type) ?: emptyList<LC3MedicationAdministration<SupportingInformation>>()
        val topicalList =
            groupedMedAdmin?.get(DosageType.TOPICAL.type) ?: emptyList<LC3MedicationAdministration<SupportingInformation>>()

        // Injection entries are added before topical ones, and other dosage types in the map are
        // ignored.
        administrationList.addAll(injectionList)
        administrationList.addAll(topicalList)

        val dateToMedAdminList =
            administrationList.groupBy { it.effectiveDateTime?.let { date -> DateUtils.formatInstantWith(date, "yyyy-MM-dd") } }
        val dosageList = mutableListOf<Dosage>()

        for (entry in dateToMedAdminList) {
            val firstDoseDate = entry.value.firstOrNull()
            // The multiple-dose check is made once per day, using the first administration of that
            // day, and its flag is applied to every dosage of the same day, including ones added
            // before the check ran.
            val doseCountAndDate = checkDoseForDate(firstDoseDate?.effectiveDateTime?.toEpochMilli())

            for (administration in entry.value) {
                // skip deleted administrations
                if(administration.userDeleted == true){
                    continue
                }
                val dosage = Dosage(
                    status = administration.status.toString(),
                    effectiveDateTime = administration.effectiveDateTime?.toEpochMilli(),
                    effectiveTimeOffsetMinutes = administration.effectiveTimeOffsetMinutes,
                    isSyncWithLilly = true,
                    lc3IdentifierId = administration.identifiers?.first { it.assigner == "Lilly" }?.value,
                    issued = administration.issued?.toEpochMilli(),
                    issuedOffsetMinutes = administration.issuedOffsetMinutes,
                    hasAlert = true,
                    logBookEntryId = administration.logBookEntryId,
                    supportingInformation = administration.parsedSupportingInformation
                )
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
        // Sorting is skipped for a single item because there is nothing to order.
        val sortedList = if (dosageList.size > 1) {
            dosageList.sortedWith(DosageDateComparator())
        } else {
            dosageList
        }

        // Removes any dosage whose lc3IdentifierId matches one already in the table, so re-syncing
        // the same administrations does not insert duplicates; entries with a null identifier are
        // dropped if any saved row also has a null identifier.
        val savedDosages = dosageDao.getDosagesByType()
        val updatedList = sortedList.toMutableList()
        // remove saved dose from list which is already in database
        updatedList.removeAll { sortedItem ->
            savedDosages.any { savedDosage ->
                savedDosage.lc3IdentifierId == sortedItem.lc3IdentifierId
            }
        }
        // Only the unseen administrations are upserted and returned; if every one was already
        // stored, an empty list is returned rather than null.
        dosageDao.upsertDosages(updatedList)
        return updatedList
    }

}
