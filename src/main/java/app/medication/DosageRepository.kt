/*
 * Declares the contract for reading and writing a user's medication data: dosages, infusions,
 * dosage and infusion schedules, the dosage profile, error doses and switch-phase events. Most
 * members are suspend functions for one-shot queries and writes. The LiveData members expose
 * streams that callers observe instead. Writes that return Either report a Failure on the left and
 * a Boolean on the right. A few members have default bodies that only forward to other members
 * with fixed arguments, so an implementation has to supply every other member.
 */
package app.medication

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SwitchPhaseUserEvents
import com.priveren.vc.common.db.entity.UserEventsDosageSchedule
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.content.VideoAndArticle
import dates.DateRange
import dosage.DosageProfileData
import java.time.LocalDate
import java.time.ZonedDateTime
import oa.MedAdminRecordsModel

interface DosageRepository {
    /**
     * Both dates default to null and the result is nullable, so callers must handle a missing
     * schedule as well as a present one.
     */
    suspend fun getScheduleInformation(
        isDoseLoggedForSelectedDay: Boolean,
        selectedDate: Long? = null,
        newStartDate: Long? = null
    ): ScheduleInformationInput?

    suspend fun getDoseScheduleType(
        selectedDate: Long?,
        areEntriesConfirmed: Boolean = false
    ): DosageScheduleTypes

    /**
     * Unlike isDoseLoggedForToday, selectedDate has no default here, so every caller passes a date
     * or an explicit null.
     */
    suspend fun isDoseLoggedForDay(selectedDate: Long?): Boolean

    /**
     * Takes no arguments and may return null; getNextDoseDate returns the same model type but also
     * takes a new start date and a multi-phase flag.
     */
    suspend fun getNextDose(): NextDoseModel?

    suspend fun getDosageProfile(): DosageProfile?

    suspend fun logDetectedDose(
        doseDate: Long,
        doseLogType: LC3DosageLogType? = null,
        dosageModel: Dosage,
        serialNumber: String? = null,
        eventDate: Long? = null,
        sync: Boolean = true,
        isActive: Boolean = true
    )

    /**
     * The result is nullable, so a caller must handle the case where no timestamp is found
     * relative to currentDate.
     */
    suspend fun getLastDoseTimestamp(currentDate: Long): Long?

    suspend fun getDosagesForDay(
        startDate: Long,
        endDate: Long? = null,
        dosageType: String = DosageType.INJECTION.type
    ): List<Dosage>

    /**
     * Omitting dosageType limits the result to DosageType.INJECTION; other kinds of dosage need
     * their type string passed explicitly.
     */
    suspend fun getActiveDosages(dosageType: String = DosageType.INJECTION.type): List<Dosage>

    suspend fun getDoseCountToday(): Int

    /**
     * Returns a non-null Long, unlike getLatestDoseTimestamp, so an implementation must produce
     * some value even when it has no dosage to report.
     */
    suspend fun getLatestDosageDate(): Long

    /**
     * This list is nullable, while getInfusions and getInfusionsInRange return non-null lists, so
     * callers here must handle null as well as empty.
     */
    suspend fun getAllInfusions(): List<Infusion>?

    suspend fun getInfusionsInRange(startDate: Long, endDate: Long?): List<Infusion>

    suspend fun getSwitchPhaseEvent(): SwitchPhaseUserEvents?

    suspend fun isDoseDuplicate(
        selectedDate: Long? = null,
        isDateChanged: Boolean = true
    ): Boolean

    suspend fun getDosagesForDate(currentDate: Long): List<Dosage>

    suspend fun hasDosageProfile(): Boolean

    suspend fun resetDosageData()

    /**
     * Not a suspend function, so an implementation must answer without suspending; the result may
     * be null.
     */
    fun getDosageStartDate(): Long?

    suspend fun getErrorDosesReceived(): List<ErrorDosesReceived>

    suspend fun insertErrorDose(errorDosesReceived: ErrorDosesReceived)

    suspend fun getDosagesBySerialNumber(serialNumber: String): List<Dosage>

    /**
     * reminderTime and dosageLogType may both be null; the outcome comes back as Either rather
     * than as a thrown error.
     */
    suspend fun updateDosageProfile(
        dosageProfile: DosageProfile,
        reminderTime: String?,
        dosageLogType: LC3DosageLogType?
    ): Either<Failure, Boolean>

    suspend fun getDosageSchedule(): UserEventsDosageSchedule?

    suspend fun updateDosageSchedule(userEventsDosageSchedule: UserEventsDosageSchedule)

    suspend fun getErrorDoseBySerialNumber(serialNumber: String): ErrorDosesReceived?

    suspend fun getNextDoseDate(
        newStartDate: Long? = null,
        isMultiPhaseAvailable: Boolean? = false
    ): NextDoseModel?

    suspend fun getInfusionSchedulesForDay(selectedDay: Long): List<UserEventsInfusionSchedule>

    suspend fun getInfusionById(id: Long): Infusion?

    suspend fun getDoseSummary(): Triple<String?, Int, String?>?

    suspend fun getInfusionSchedules(): List<UserEventsInfusionSchedule>

    suspend fun getInfusionSchedulesOnDate(currentDate: Long): List<UserEventsInfusionSchedule>

    suspend fun saveInfusion(infusion: Infusion)

    /**
     * Returns Either, while updateInfusionSchedule returns nothing, so only the save reports a
     * failure back to its caller.
     */
    suspend fun saveInfusionSchedule(userEvent: UserEventsInfusionSchedule): Either<Failure, Boolean>

    suspend fun updateInfusionSchedule(userEvent: UserEventsInfusionSchedule)

    /**
     * Takes a Long id, whereas getDosageById takes a String id.
     */
    suspend fun deleteDosageById(id: Long)

    suspend fun getLatestDosage(): Dosage?

    fun getLastLoggedDoseTime(): Long

    /**
     * Looks a dosage up by serial number together with a status string and returns at most one
     * match, or null.
     */
    suspend fun getDosageByStatus(serialNumber: String, dosageStatus: String): Dosage?

    suspend fun getAllDosages(): List<Dosage>

    /**
     * The active injection doses that the user has not confirmed yet.
     */
    suspend fun getUnconfirmedDoses(): List<Dosage>?

    suspend fun getAllInfusionSchedules(): List<UserEventsInfusionSchedule>

    suspend fun getDosageById(dosageId: String): Dosage?

    fun observeReminderTime(): LiveData<String?>

    suspend fun getLastSyncTime(): Long?

    suspend fun updateMedicationPhase(medicationPhase: UserEventType): Either<Failure, Boolean>

    suspend fun getLastDoseLogType(): LC3DosageLogType?

    fun getSerialNumber(): String

    suspend fun isDoseLoggedForToday(selectedDate: Long? = null): Boolean

    /**
     * Defaults to injections like getActiveDosages; the default bodies getDosages and
     * getDosagesByType below only forward to this member, so its behaviour also defines theirs.
     */
    fun getAllDosagesLiveData(dosageType: String = DosageType.INJECTION.type): LiveData<List<Dosage>>

    suspend fun saveDosages(dosages: List<Dosage>)

    suspend fun deleteInfusion(infusion: Infusion)

    /**
     * The result arrives as Either, so a failed send reaches the caller as a Failure value.
     */
    suspend fun sendDosageLog(dosageLogType: LC3DosageLogType): Either<Failure, Boolean>

    // By default looks back six months from startDateTime.
    suspend fun getMedicationAdministrationFromLC3(
        startDateTime: ZonedDateTime = ZonedDateTime.now(),
        endDateTime: ZonedDateTime = startDateTime.minusMonths(6)
    ): Either<Failure, MedAdminRecordsModel>

    suspend fun getInfusionsForDate(infusionDate: Long): List<Infusion>

    suspend fun getInfusionScheduleForDate(currentDate: Long): UserEventsInfusionSchedule?

    suspend fun getDosageSchedules(): List<UserEventsDosageSchedule>

    /**
     * Returns ranges of LocalDate, while most other members here exchange dates as Long values.
     */
    suspend fun getDosageDates(): List<DateRange<LocalDate>>

    fun getDosagesLiveData(): LiveData<List<Dosage>>

    fun observeDosages(): LiveData<List<Dosage>>

    suspend fun updateReminderTime(reminderTime: String?): Either<Failure, Boolean>

    fun getDosagesSinceLastVisit(lastTimeVisited: Long): LiveData<List<Dosage>>

    fun getInfusionsLiveData(): LiveData<List<Infusion>>

    fun observeInfusions(): LiveData<List<Infusion>>

    suspend fun clearAllInfusions()


    fun getInfusionSchedulesLiveData(currentDate: Long): LiveData<List<UserEventsInfusionSchedule>>

    fun getSwitchPhaseEventLiveData(): LiveData<SwitchPhaseUserEvents?>

    suspend fun saveSwitchPhaseEvent(switchPhaseUserEvents: SwitchPhaseUserEvents)

    suspend fun checkDoseForDate(selectedDate: Long?): Pair<Boolean, Int>

    suspend fun getDosageReminders(): List<VideoAndArticle>?

    suspend fun deleteInfusionSchedule(
        userEvent: UserEventsInfusionSchedule,
        isDeleteEventCall: Boolean
    ): Either<Failure, Boolean>

    suspend fun deleteDosagesBySerialNumber(serialNumber: String)

    /**
     * Returns Either, whereas deleteDosagesBySerialNumber returns nothing and gives the caller no
     * outcome.
     */
    suspend fun deleteDosageSchedule(
        userEvent: UserEventsDosageSchedule
    ): Either<Failure, Boolean>

    /**
     * Takes a whole list in one call, while updateDosageSchedule takes a single schedule.
     */
    suspend fun updateDosageSchedules(dosageScheduleList: List<UserEventsDosageSchedule>)

    suspend fun getDoseTimestampForDate(selectedDate: Long): Long?

    suspend fun syncMedicationInfoLocalToLC3(retryOnce: Boolean = true): Either<Failure, Boolean>

    suspend fun getDosageStatus(): String

    suspend fun getReminderTime(): String?

    suspend fun getInfusions(): List<Infusion>

    suspend fun getDosageCalendar(): List<DosageCalendarModel>

    /**
     * adjustedDose is a nullable Boolean, so callers can pass true, false or null alongside the
     * profile data.
     */
    suspend fun saveAdjustedDose(
        adjustedDose: Boolean?,
        dosageProfileData: DosageProfileData
    ): Either<Failure, Boolean>

    suspend fun isPlanAdjusted(): Boolean

    suspend fun getLatestStartDate(): Long?

    suspend fun syncMedicationInfoLC3ToLocal()

    /** Brings the account's dosage profiles and doses down from the cloud (the downstream sync). */
    suspend fun refreshDosages() = syncMedicationInfoLC3ToLocal()

    /**
     * Sits beside saveInfusion and updateInfusion as a separate write, so each implementation
     * defines how the three differ.
     */
    suspend fun insertInfusion(infusion: Infusion)

    suspend fun updateInfusion(infusion: Infusion)

    /** Time of the oldest active injection or infusion; null when none is stored. */
    suspend fun getFirstDoseTimestamp(): Long?

    /** Time of the newest active dose of any kind; null when none is stored. */
    suspend fun getLatestDoseTimestamp(): Long?

    /** Injections logged here and not yet synced. */
    fun getDosages(): LiveData<List<Dosage>> = getAllDosagesLiveData()

    /** Dosages of [dosageType] logged here and not yet synced. */
    fun getDosagesByType(dosageType: String): LiveData<List<Dosage>> = getAllDosagesLiveData(dosageType)

    /** Infusions deleted here whose deletion is not yet synced. */
    fun getUpdatedInfusions(): LiveData<List<Infusion>>

    /** Topical dosages deleted here whose deletion is not yet synced. */
    fun getUpdatedDosages(): LiveData<List<Dosage>>
}
