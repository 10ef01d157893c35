/*
 * Implements DosageRepository mostly by passing reads to the dosage, infusion, infusion-schedule
 * and user-event DAOs, preferences and config. Date queries first normalise a millisecond value
 * through DateUtils. The today-card, dose-logged and up-next methods build on schedule and per-day
 * dose helpers. The reminder save reports failure through Either rather than by throwing.
 */
package com.priveren.vc.samd.repository.medication

import app.analytics.ErrorDoseRepository
import androidx.lifecycle.LiveData
import app.medication2.DosageProfileBuilder
import cloud.CloudRepository
import com.priveren.digh.ltshared.medical.dosage.DosageProvider
import com.priveren.digh.ltshared.medical.dosage.NextDosageProvider
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.service.sync.LC3SyncService
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.dao.ConditionsDao
import app.dao.DosageDao
import app.dao.InfusionDao
import app.dao.InfusionScheduleDao
import app.dao.ProgramDao
import app.dao.UserEventsDao
import java.time.Instant
import app.medication.DosageRepository
import request.AutoInjectorRepository

/**
 * Several property names do not match their types, so trace calls by type:
 * deleteDosagesBySerialNumber, for example, reaches the ErrorDoseRepository held as
 * deviceSyncService.
 */
class MedicationRepositoryImpl(
    private val dosageProfileDao: CloudRepository,
    private val dosageDao: DosageDao,
    private val dosageProfileRepository: ProgramDao,
    private val conditionsDao: ConditionsDao,
    private val userEventsDao: UserEventsDao,
    private val adminBuilderFactory: DosageProfileBuilder,
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val configManager: ConfigManager,
    private val syncService: LC3SyncService,
    private val lorriDexRepository: AutoInjectorRepository,
    private val deviceSyncService: ErrorDoseRepository,
    private val infusionScheduleDao: InfusionScheduleDao,
    private val infusionDao: InfusionDao
) : DosageRepository {

    /**
     * With no current dosage profile this returns Left(GenericError) and saves nothing. Otherwise
     * the profile, the raw reminder string and null go to compatSaveDosageReminder.
     */
    override suspend fun saveOrUpdateDosageReminder(reminderTime: String): Either<Failure, Boolean> {
        val currentDosageProfile = dosageDao.getCurrentDosageProfile()

        return if (currentDosageProfile != null) {
            compatSaveDosageReminder(currentDosageProfile, reminderTime, null)
        } else Either.Left(Failure.GenericError())
    }

    override fun getAllDosagesLiveData(dosageType: String): LiveData<List<Dosage>> {
        return dosageDao.getAllDosagesLiveData(dosageType)
    }

    /**
     * Both bounds come from the same input, so any time within a day yields that whole day's
     * infusions.
     */
    override suspend fun getInfusionsForDate(infusionDate: Long): List<Infusion> {
        val dayStart = DateUtils.startOfDayMillis(infusionDate)
        val dayEnd = DateUtils.endOfDayMillis(infusionDate)
        return infusionDao.getInfusionsInRange(dayStart, dayEnd)
    }

    override fun observeInfusions(): LiveData<List<Infusion>> {
        return infusionDao.observeRecentInfusions()
    }

    /**
     * Long.MIN_VALUE marks an absent preference, and the current instant is used instead. Either
     * value is then passed through DateUtils.toEpochMillis.
     */
    override fun getLastLoggedDoseTime(): Long {
        val dosageStartDate = if (preferenceManager.getLong("dosageStartDate") == Long.MIN_VALUE) {
            // no stored start date, fall back to now
            Instant.now().toEpochMilli()
        } else {
            preferenceManager.getLong("dosageStartDate")
        }
        return DateUtils.toEpochMillis(dosageStartDate)
    }

    override fun getSerialNumberLiveData(): LiveData<String> = dosageDao.getSerialNumberLiveData()

    override suspend fun doseRegime() =
        configManager.getDoseRegimensJson(conditionsDao.getLatestConditionsHash())


    override suspend fun getAllDosages(): List<Dosage> = dosageDao.getAllDosagesList()

    /**
     * The first argument is false, so the schedule lookup is not told that a dose is logged. A
     * null schedule gives a null date.
     */
    override suspend fun getScheduledDateForTodayCard(selectedDate: Long): Long? {
        return getScheduleInformation(false, selectedDate = selectedDate)?.let {
            DosageProvider.getScheduledDoseDate(it)
        }
    }

    override fun getSwitchPhaseEventLiveData(): LiveData<SwitchPhaseUserEvents?> = userEventsDao.observeSwitchPhaseEvents()

    /**
     * A null selectedDate means today at noon. The day counts as logged only if its dose list has
     * at least the expected count: expecting 2, one logged dose gives false and two give true. An
     * empty or null list gives false.
     */
    override suspend fun isDoseLoggedForToday(selectedDate: Long?): Boolean {
        val dateToUse = if (selectedDate != null) {
            DateUtils.toEpochMillis(selectedDate)
        } else DateUtils.todayNoonMillis()

        val dosages = getDosagesForDay(dateToUse)
        val dosageCount = checkDoseForDate(dateToUse).second
        return !(dosages.isNullOrEmpty() || dosages.size < dosageCount)
    }

    /**
     * The value returned is whatever getInfusionCountForDate yields for currentDate.
     */
    override suspend fun getLastDoseTimestamp(currentDate: Long): Long? =
         infusionScheduleDao.getInfusionCountForDate(currentDate)


    /**
     * Infusions are returned only when the switch-phase event is KEY_INFUSION and has an
     * eventTime, which is converted with toLong as the lookup timestamp. Any other case gives
     * null.
     */
    override suspend fun getAllInfusionRecordsInCurrentPlan(): List<Infusion>? {
        val switchPhaseEvent = getSwitchPhaseEvent()
        return if (switchPhaseEvent?.eventType == UserEventType.KEY_INFUSION) {
            switchPhaseEvent.eventTime?.let { infusionDao.getInfusionsForTimestamp(eventTimestamp = it.toLong()) }
        } else null
    }
    override suspend fun getDosageById(dosageId: String): Dosage? = dosageDao.getDosageById(dosageId)

    /**
     * The later of the newest dosage and newest infusion date wins, and a result of zero or below
     * becomes null. For example, 0 and 0 give null, and 0 and 500 give 500.
     */
    override suspend fun getLatestMedicationTimestamp(): Long? =
        maxOf(dosageDao.getLatestDosageDate(), infusionDao.getLatestInfusionDate()).takeIf { it > 0 }

    override suspend fun deleteDosagesBySerialNumber(serialNumber: String) {
        deviceSyncService.deleteErrorDoses(serialNumber)
    }

    /**
     * Two adjust models are in play. this.adjustScheduleModel comes from the schedule information,
     * and the local one from the last keep-going event becomes the future-schedule adjustment.
     * Doses are projected to the end of next year, and a null schedule gives an empty list.
     */
    override suspend fun getUpNextCards(): List<DosageCalendarModel> {
        val adjustScheduleModel = userEventsDao.getLastKeepGoingAdjustEvent()?.eventValue?.toAdjustScheduleModel()
        return getScheduleInformation(isDoseLoggedForToday())?.run {
            NextDosageProvider.getFutureDoseSchedule(
                dosageRegimen = dosageRegimen,
                startDateMillis = DateUtils.toEpochMillis(startDateMillis),
                endDateMillis = DateUtils.endOfNextYearMillis(),
                selectedDateMillis = selectedDateMillis,
                adjustScheduleModel = this.adjustScheduleModel,
                futureScheduleAdjustScheduleModel = adjustScheduleModel,
                isDoseLoggedForToday = isDoseLoggedForSelectedDate
            )
        } ?: emptyList()

    }

    companion object

}
