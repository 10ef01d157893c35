/*
 * Reads and writes medication dosage data by combining the local DAOs with the LC3 profile source.
 * Syncing pulls dosage profiles from LC3 only when none are stored locally, turns them into local
 * profile rows, and then always calls syncDosages. The latest start date is looked up from two
 * user event types in turn, and the latest user event time is the last fallback. Schedule
 * information joins that start date, the newest dosage schedule event and the dosage status, with
 * every date converted to local millis first.
 */
package com.priveren.vc.samd.repository.medication

import admin.AdminBuilderFactory
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfile
import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import app.dao.ConditionsDao
import app.dao.DosageDao
import dao.DosageProfileDao
import app.dao.UserEventsDao
import lc3.LC3Repository
import logging.Logger2
import repository.MedicationRepository

class MedicationRepositoryImpl(
    private val dosageProfileDao: LC3Repository,
    private val dosageDao: DosageDao,
    private val dosageProfileRepository: DosageProfileDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val adminBuilderFactory: AdminBuilderFactory,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
) : MedicationRepository {
    companion object

    override suspend fun getDosagesForDay(
        startDate: Long,
        endDate: Long?,
        dosageType: String,
    ): List<Dosage> {
        // The range runs from the start of startDate's day to the end of endDate's day, or to the
        // end of startDate's own day when endDate is null.
        val min = DateUtils.startOfDayMillis(startDate)
        val max = if (endDate != null) DateUtils.endOfDayMillis(endDate) else DateUtils.endOfDayMillis(startDate)
        return dosageDao.getDosagesForDateRangeAsync(min, max, dosageType)
    }

    /**
     * @return the latest dosage start date
     */
    override suspend fun getLatestStartDate(): Long? {
        // First attempt to get the start_date_updated timestamp
        getDosageSchedule(UserEventType.KEY_START_DATE_UPDATED)?.eventValue?.startDate?.let { return it }

        // Then fallback to the event_created timestamp
        getDosageSchedule(UserEventType.KEY_EVENT_CREATED)?.eventValue?.startDate?.let { return it }
        // This is reached only when neither schedule event carries a start date.
        return getLatestUserEventTime()
    }

    fun storeDosageProfiles(getCallResponse: List<LC3MedicationDosageProfile>) {
        val items = mutableListOf<DosageProfile>()
        // Only the first profile's product reference is read, with the admin prefix stripped; it
        // becomes an empty string if the reference is missing.
        val online =
            getCallResponse.first().product?.reference?.removePrefix(
                adminBuilderFactory.getProductReferencePrefix()
            ) ?: ""
        // A single program id is looked up once and shared by every profile row built below.
        val userEventId = dosageProfileRepository.getProgramIdForLc3(online)
        getCallResponse.forEach { profile ->
            profile.id?.let {
                val reminderTime = profile.reminderTime
                // A null userDeleted counts as not deleted, so the profile stays enabled.
                val isEnabled = profile.userDeleted != true
                // The setup date is parsed as a UTC timestamp with milliseconds and a literal Z; a
                // missing date gives 0L.
                val logTime = profile.dosageSetupDate?.let { setupDate ->
                    DateUtils.parseUtcDateTime(
                        setupDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                }?.toInstant()?.toEpochMilli() ?: 0L
                val type = profile.dosageLogType
                items.add(DosageProfile(0, userEventId, it, reminderTime, null, type, isEnabled, logTime, null, true))
            }
        }
        // All rows are inserted in one call after the loop.
        dosageDao.insertDosageProfiles(items)
    }

    override suspend fun syncMedicationInfoLC3ToLocal() {
        val dosage = dosageDao.getDosageProfiles()

        // Profiles are only fetched from LC3 when none are stored locally
        if (dosage.isNullOrEmpty()) {
            val either = dosageProfileDao.getMedicationProfileDosage(
                syncOnly = false,
            )
            // Profiles are stored only on the right side with non-null meta and a positive count;
            // the left side is logged and otherwise ignored.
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
        // Dosages are synced whether the profile fetch ran, stored nothing or failed.
        syncDosages()
    }

    override suspend fun getScheduleInformation(
        isDoseLoggedForSelectedDay: Boolean,
        selectedDate: Long?,
        newStartDate: Long?,
    ): ScheduleInformationInput? {
        // An explicit newStartDate wins; if there is none and no stored start date either, the
        // method returns null.
        val startDate = newStartDate ?: this.getLatestStartDate() ?: return null
        val currentDate = DateUtils.toLocalMillis(selectedDate ?: DateUtils.nowMillis())
        val startDateLocal = DateUtils.toLocalMillis(startDate)

        var schedHistoryItem = userEventsDao.getLatestDosageScheduleEvent()
        val eventValue = schedHistoryItem?.eventValue

        var adjustScheduleModel: AdjustScheduleModel? = null
        // An adjustment is built only when no new start date was passed and the newest schedule
        // event is a next-dose-date update.
        if (newStartDate == null &&
            schedHistoryItem?.eventType == UserEventType.KEY_NEXT_DOSE_DATE_UPDATED &&
            eventValue != null
        ) {
            val startDate = eventValue.startDate
            val endDate = eventValue.endDate

            // Together with the inner check, this requires both dates to be present and on
            // different days; otherwise no adjustment model is set.
            if (startDate == null || !DateUtils.isSameDay(startDate, endDate)) {
                if (startDate != null && endDate != null) {
                    adjustScheduleModel = AdjustScheduleModel(
                        startDate = DateUtils.toLocalMillis(startDate),
                        endDate = DateUtils.toLocalMillis(endDate),
                        lc3DosageAdjustScheduleDetails = eventValue.adjustScheduleDetails,
                    )
                }
            }
        }

        // The adjustment model stays null unless every condition above held.
        val scheduleInfo = ScheduleInformationInput(
            status = this.getDosageStatus(),
            startDate = startDateLocal,
            currentDate = currentDate,
            isDoseLoggedForSelectedDay = isDoseLoggedForSelectedDay,
            latestAdjustScheduleResetResponse = adjustScheduleModel,
        )
        return scheduleInfo
    }

}
