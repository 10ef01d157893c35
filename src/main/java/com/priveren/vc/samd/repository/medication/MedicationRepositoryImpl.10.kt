/*
 * Implements DosageRepository on top of several DAOs and a sync service. Most methods pass one
 * call straight to a single DAO. updateDosages is the write path: it stores dosages and then
 * starts a sync. getTopicalDateRange and getDoseScheduleType read logged dosages and derive date
 * ranges or a schedule classification from them.
 */
package com.priveren.vc.samd.repository.medication

import androidx.lifecycle.LiveData
import app.medication2.DosageProfileBuilder
import app.medication2.MedicationAdministrationBuilder
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.Pages
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.DateUtils.toDateString
import com.priveren.vc.common.extensions.DateUtils.toIsoDate
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.service.sync.LC3SyncService
import app.content.VideoAndArticle
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.ProgramDao
import app.dao.ResourceDao
import app.dao.UserEventsDao
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.lc3.LillyCloudRepository
import app.layouts.AppLocales
import logging.Logger
import app.medication.DosageRepository
import ranges.DateRange

class MedicationRepositoryImpl @Inject constructor(
    private val dosageProfileDao: LillyCloudRepository,
    private val dosageDao: DosageDao,
    private val dosageProfileRepository: ProgramDao,
    private val userEventsDao: UserEventsDao,
    private val eventMapper: ResourceDao,
    private val adminBuilderFactory: DosageProfileBuilder,
    private val adminBuilder: MedicationAdministrationBuilder,
    private val preferenceManager: PreferenceManager,
    private val syncService: LC3SyncService,
    private val infusionScheduleDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao,
) : DosageRepository {

    companion object

    /**
     * this method saves the dosages and then starts a sync
     */
    override suspend fun updateDosages(dosages: List<Dosage>) {
        // The upsert is awaited before initiateSync is called, so the sync starts only after the
        // rows are stored.
        dosageDao.upsertDosages(dosages)
        syncService.initiateSync()
    }

    /**
     * this method returns a one-day date range for every logged topical dosage,
     * a dosage without a valid date falls back to today
     */
    override suspend fun getTopicalDateRange(): List<DateRange<LocalDate>> {
        val result = mutableListOf<DateRange<LocalDate>>()
        // Both date branches below are parsed with this pattern. A string in any other shape makes
        // LocalDate.parse throw, and the catch below handles it.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", AppLocales.locale)
        val dosagesForWeek = dosageDao.getAllDosagesForDate(
            dateForWeek = DateUtils.nowMillis(),
            type = DosageType.TOPICAL.type
        )

        // Each dosage has its own try block, so one bad date drops only that entry. Two dosages on
        // the same day give two identical ranges, because nothing removes duplicates.
        dosagesForWeek.forEach {
            try {
                val dateString =
                    it.dosageDate?.toDateString() ?: Instant.now().toIsoDate(0)
                val localDate = LocalDate.parse(dateString, formatter)

                // The start and end are the same day, so a dosage on day D becomes the range D..D.
                result.add(
                    DateRange(
                        start = localDate,
                        endInclusive = localDate
                    )
                )
            } catch (e: Exception) {
                // The exception itself is dropped. Only this fixed message is logged, and the loop
                // goes on to the next dosage.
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
        val checkForDate = checkDoseForDate(selectedDate)
        val isDuplicate = isDoseDuplicate(selectedDate)
        // If no schedule information is returned, the method answers ON_SCHEDULE here, before any
        // dosage counts are read.
        val scheduleInformation = getScheduleInformation(isDuplicate, selectedDate) ?: return DosageScheduleTypes.ON_SCHEDULE
        val isOffSchedule = DosageProvider.isDoseOffSchedule(scheduleInformation)
        // A null selectedDate is looked up as the current time, while the helper calls above receive
        // the null itself.
        val dosages = getDosagesForDay(selectedDate ?: DateUtils.nowMillis())

        // When nothing is logged, an infusion already logged on that day takes priority over the
        // off-schedule result.
        if (dosages.isNullOrEmpty()) {
            return when {
                isInfusionLoggedForSelectedDay(selectedDate) -> DosageScheduleTypes.INFUSION_ALREADY_LOGGED
                isOffSchedule -> DosageScheduleTypes.OFF_SCHEDULE
                else -> DosageScheduleTypes.ON_SCHEDULE
            }
        }

        // Confirmed entries skip the duplicate checks. The off-schedule test here calls the
        // isDoseOffSchedule helper rather than reading the DosageProvider result held in
        // isOffSchedule.
        if (areEntriesConfirmed) {
            if (isDoseOffSchedule(scheduleInformation)) {
                return DosageScheduleTypes.OFF_SCHEDULE
            } else if (dosages.size > getDoseCountToday()) {
                return DosageScheduleTypes.WARNING
            } else {
                return DosageScheduleTypes.ON_SCHEDULE
            }
        }

        // The branches are tried from top to bottom. With a daily count of 2 and
        // checkForDate.second of 1, two dosages give DUPLICATE and one dosage gives WARNING. If
        // the dosage count is below checkForDate.second, neither count branch matches, and the
        // result depends only on isOffSchedule.
        return when {
            isInfusionLoggedForSelectedDay(selectedDate) -> DosageScheduleTypes.INFUSION_ALREADY_LOGGED
            dosages.size >= getDoseCountToday() && dosages.size >= checkForDate.second -> DosageScheduleTypes.DUPLICATE
            dosages.size < getDoseCountToday() && dosages.size >= checkForDate.second -> DosageScheduleTypes.WARNING
            isOffSchedule -> DosageScheduleTypes.OFF_SCHEDULE
            else ->  DosageScheduleTypes.ON_SCHEDULE
        }
    }

    override suspend fun getLastDoseLogType(): LC3DosageLogType {
        return dosageDao.getDosageLogType()
    }

    override suspend fun getDosageType(): String {
        return dosageDao.getDosageIdentifier()
    }

    override fun observeDosages(): LiveData<List<Dosage>> {
        // This returns the DAO's LiveData as it is, so observers are updated by the DAO rather
        // than by this class.
        return dosageDao.observeLatestDosages()
    }

    override suspend fun getDosageReminders(): List<VideoAndArticle> {
        // Only resources stored under the medication page value are returned.
        return eventMapper.getResourcesForPage(Pages.MEDICATION.value)
    }

    override suspend fun getDosageSchedules(): List<UserEventsDosageSchedule> {
        return userEventsDao.getAllDosageScheduleEvents()
    }

    override fun getInfusionSchedulesLiveData(currentDate: Long): LiveData<List<UserEventsInfusionSchedule>> {
        // The currentDate value is passed to the DAO query unchanged.
        return infusionScheduleDao.observeInfusionSchedules(currentDate)
    }

    override suspend fun getInfusionScheduleForDate(currentDate: Long): UserEventsInfusionSchedule? {
        // The result is null when the DAO finds no schedule for the date.
        return infusionScheduleDao.getInfusionScheduleForDate(currentDate)
    }
}
