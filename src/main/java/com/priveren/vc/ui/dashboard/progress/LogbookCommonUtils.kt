/*
 * Tracks a start and an end instant for two record streams, medAdmin and observation, and decides
 * from app settings and saved preferences whether more records should be fetched. Start instants
 * come from restoreLastFetchedDates or the setters, and end instants are filled only by
 * updateEndDate. shouldFetchDataFromServer and isRecordAvailableToFetch compare these instants
 * with first-log dates read through AppSettingsRepository, all parsed with one UTC pattern. The
 * four instants are mutable state shared by every method, and the start getters throw while a
 * start is unset.
 */
package com.priveren.vc.ui.dashboard.progress

import com.priveren.vc.common.enums.DateComparatorType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.entity.ConditionFeature
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Setting values come from appSettingsRepository, saved last-fetched strings from
 * preferenceManager, and featureFlagManager gates the accident date.
 */
class LogbookCommonUtils(
    private val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    private val featureFlagManager: FeatureAvailabilityChecker,
) {

    /**
     * End instants stay null until updateEndDate finds a matching log date earlier than now; a
     * null end makes the stay-point checks in isSyncNeeded and isObservationsAvailableOnServer
     * pass.
     */
    private var medAdminEndDateTime: ZonedDateTime?=null
    private var observationEndDateTime: ZonedDateTime? = null
    /**
     * Start instants are null until restoreLastFetchedDates or a setter runs, and
     * getMedAdminStartDateTime and getObservationStartDateTime throw while they are null.
     */
    private var medAdminStartDateTime: ZonedDateTime? = null
    private var observationStartDateTime: ZonedDateTime? = null

    /**
     * Yields null whenever the ACCIDENT feature is off, so the accident date then drops out of
     * every date pick that uses it.
     */
    private suspend fun getAccidentFetchedDate(): String? {
        return if (featureFlagManager.isFeatureEnabled(ConditionFeature.ACCIDENT)) {
            appSettingsRepository.getAppSettings()?.firstAccidentLogDate
        } else {
            null
        }

    }
    /**
     * Feeds the medAdmin comparisons in isSyncNeeded, isRecordAvailableToFetch and updateEndDate
     * and the range check in isStartDateWithinRange; null when app settings are absent.
     */
    private suspend fun getLastObservationDate(): String? {
        return appSettingsRepository.getAppSettings()?.firstDosageLogDate

    }

    private suspend fun getLastFlareDate(): String? {
        return appSettingsRepository.getFirstSymptomLogDateString()
    }

    /**
     * A missing preference yields null, which leaves the medAdmin start unset in
     * restoreLastFetchedDates.
     */
    private fun getDosagesLastFetchedDate(): ZonedDateTime? {
        val dateWithTimeString = preferenceManager.getString("DosagesLastFetchedDate")
        return if (dateWithTimeString == null) null else DateUtils.parseDateTime(dateWithTimeString)
    }

    /**
     * Same as the dosage variant but for the observation start; a missing preference yields null.
     */
    private fun getObservationsLastFetchedDate(): ZonedDateTime? {
        val dateWithTimeString = preferenceManager.getString("ObservationsLastFetchedDate")
        return if (dateWithTimeString == null) null else DateUtils.parseDateTime(dateWithTimeString)
    }

    /**
     * Returns false before reading settings when no medAdmin start exists, because the comparisons
     * below would otherwise throw from getMedAdminStartDateTime.
     */
    private suspend fun isSyncNeeded(startDate: ZonedDateTime): Boolean {
        if (!hasMedAdminStartDateTime()) {
            return false
        }

        val obsFetchedDate = getLastObservationDate()
        // A missing first dose date makes the result false below, whatever the window.
        val observationFetchedDate : ZonedDateTime? = if (obsFetchedDate!=null) DateUtils.parseUtcDateTime(obsFetchedDate,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") else null

        // The first entry may be null; when the selection gives null, validStartDate falls back to
        // startDate.
        val date = DateUtils.selectDateByComparator(
            arrayOf(observationFetchedDate, startDate),
            DateComparatorType.RECENT,
        )

        val validStartDate: ZonedDateTime = date ?: startDate

        // The medication stay point holds when no end date is known yet or the window has shrunk
        // to a single instant; sync is needed only then, only if a first dose date exists, and only if
        // the start lies before the window start, or on it while the first dose date differs.
        val medicationStayPoint = medAdminEndDateTime==null||getMedAdminStartDateTime().isEqual(medAdminEndDateTime)
        // Kotlin's && binds tighter than ||, so the middle part reads (start differs from first
        // dose date and validStartDate equals start) or validStartDate is before start. With no
        // end, a first dose date present and validStartDate one day before start, the result is
        // true; with validStartDate one day after start it is false.
        return observationFetchedDate != null && (!getMedAdminStartDateTime().isEqual(observationFetchedDate) && validStartDate.isEqual(getMedAdminStartDateTime()) || validStartDate.isBefore(
            getMedAdminStartDateTime(),
        )) && medicationStayPoint
    }

    /**
     * Applies the isSyncNeeded rule to the observation window, with a reference date built from
     * the first symptom log date, the accident date when that feature is on, and the repository's
     * first symptom log string.
     */
    private suspend fun isObservationsAvailableOnServer(startDate: ZonedDateTime): Boolean {
        if (!hasObservationStartDateTime()) {
            return false
        }
        val firstSymptomLogDate : ZonedDateTime? = appSettingsRepository.getAppSettings()?.firstSymptomLogDate?.let { DateUtils.parseUtcDateTime(it,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        val observationFetchedDate : ZonedDateTime? = getAccidentFetchedDate()?.let { DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        val observedStemFetchedDate : ZonedDateTime? = getLastFlareDate()?.let { DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        // pickDate reduces the three nullable candidates to one; if it yields null, the result is
        // false whatever the window.
        val maxDate  = DateUtils.pickDate(firstSymptomLogDate,observationFetchedDate,observedStemFetchedDate)

        val date = DateUtils.selectDateByComparator(
            arrayOf(maxDate, startDate),
            DateComparatorType.RECENT,
        )
        val validStartDate: ZonedDateTime = date ?: startDate

        // True when no observation end is known or the start equals the end, matching the
        // medication stay point in isSyncNeeded.
        val observationStayPoint = observationEndDateTime==null||getObservationStartDateTime().isEqual(observationEndDateTime)
        return maxDate != null && (!getObservationStartDateTime().isEqual(maxDate) && validStartDate.isEqual(getObservationStartDateTime()) || validStartDate.isBefore(
            getObservationStartDateTime(),
        )) && observationStayPoint
    }

    /**
     * A non-null endDate is returned unchanged, even when it lies after startDate.
     */
    fun resolveEndDate(endDate: ZonedDateTime?,startDate: ZonedDateTime): ZonedDateTime {
        // without an end date, go back one page of six months
        return endDate ?: startDate.minusMonths(6L)
    }

    /**
     * Parses up to three first-log strings with the shared UTC pattern, lets pickDate reduce them
     * and formats the result back with the same pattern; returns null when pickDate yields null.
     */
    suspend fun getFirstLoggedObservationDate(isForGraph: Boolean = false): String? {
        val appSettings = appSettingsRepository.getAppSettings()
        val firstSymptomLogDate : ZonedDateTime? = appSettings?.firstSymptomLogDate?.let {
            DateUtils.parseUtcDateTime(
                it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        val firstFollowUpDate: ZonedDateTime? = getAccidentFetchedDate()?.let {
            DateUtils.parseUtcDateTime(
                it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        // The graph path reads firstFlareStartDate from settings, while the default path uses the
        // repository's first symptom log string, the same one isObservationsAvailableOnServer
        // uses.
        val firstFlareDate: ZonedDateTime? = if (isForGraph) {
            appSettings?.firstFlareStartDate?.let {
                DateUtils.parseUtcDateTime(
                    it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            }
        } else {
            getLastFlareDate()?.let { DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        }
        val observationFetchedDates: Array<ZonedDateTime?> =
            arrayOf(firstSymptomLogDate,firstFollowUpDate,firstFlareDate)

        val date = DateUtils.pickDate(*observationFetchedDates)

        return date?.let { DateUtils.formatZoned(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
    }

    fun getMedAdminEndDateTime() = medAdminEndDateTime

    /**
     * Throws instead of returning null, so callers check hasMedAdminStartDateTime first, as
     * isSyncNeeded and isRecordAvailableToFetch do.
     */
    fun getMedAdminStartDateTime(): ZonedDateTime = medAdminStartDateTime
        ?: throw UninitializedPropertyAccessException("lateinit property medAdminStartDateTime has not been initialized")

    fun getObservationEndDateTime() = observationEndDateTime

    /**
     * Throws while unset; check hasObservationStartDateTime first.
     */
    fun getObservationStartDateTime(): ZonedDateTime = observationStartDateTime
        ?: throw UninitializedPropertyAccessException("lateinit property observationStartDateTime has not been initialized")

    /**
     * A negative click count rejects the date at once; otherwise the first observation date and
     * first dosage date go through pickDate, and startDate passes when it is on or before the
     * resulting local date.
     */
    suspend fun isStartDateWithinRange(startDate: LocalDate, firstObservationDate: String?, dateClickCount: Long):Boolean{
        if (dateClickCount < 0) return false else{
            val firstObservationDate =
                firstObservationDate?.let { DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
            val lastObservationDate =
                getLastObservationDate()
                    ?.let { DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }

            val observationNeedDateTime =
                DateUtils.pickDate(firstObservationDate, lastObservationDate)

            // Converting to the system zone before toLocalDate can move an instant near a UTC
            // midnight to the next or previous local day; a null pick returns true, accepting any
            // start date.
            val lastObservationDateTime = observationNeedDateTime?.
            withZoneSameInstant(ZoneId.systemDefault())?.
            toLocalDate() ?: return true

            return startDate.isEqual(lastObservationDateTime) or startDate.isBefore(lastObservationDateTime)
        }

    }

    /**
     * Accepts only when the click count is zero or negative; then a latest record on or before
     * endDate, or no latest record, passes. Example: click count 0 and a latest record one day
     * before endDate give true, while click count 1 gives false regardless.
     */
    fun isEndDateValid(endDate: LocalDate, latestRecordDate: ZonedDateTime?, dateClickCount: Long):Boolean{
        return if (dateClickCount <= 0) {

            latestRecordDate?.toLocalDate()?.let {
                it.isEqual(endDate) or it.isBefore(endDate)
            } ?: true
        } else {
            false
        }
    }


    fun hasMedAdminStartDateTime() = medAdminStartDateTime != null

    fun hasObservationStartDateTime() = observationStartDateTime != null

    /**
     * Both branches set isFetchNeeded when a stream's first-log date lies before its current
     * start, but only the branch for isViewAdditionalRecords false also moves that start to the
     * current time.
     */
    suspend fun isRecordAvailableToFetch(isViewAdditionalRecords: Boolean):Boolean{
        var isFetchNeeded = false
        val fullyLoggedObservation = getFirstLoggedObservationDate()
        val medAdminLog = getLastObservationDate()
        if (!isViewAdditionalRecords) {
            // ifEmpty turns an empty string into null so the parse below is skipped.
            fullyLoggedObservation?.ifEmpty { null }
                ?.let {
                    if (hasObservationStartDateTime() && DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .isBefore(getObservationStartDateTime())
                    ) {
                        isFetchNeeded = true
                        // withZoneSameLocal keeps the device's wall-clock time and labels it UTC.
                        // On a device at UTC+2, 10:00 local becomes 10:00 UTC, two hours after the
                        // actual instant.
                        val dateWithTime = ZonedDateTime.now().withZoneSameLocal(ZoneId.of("UTC"))
                        setObservationStartDateTime(dateWithTime)
                    }
                }

            medAdminLog?.ifEmpty { null }
                ?.let {
                    if (hasMedAdminStartDateTime() && DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            .isBefore(getMedAdminStartDateTime())
                    ) {
                        isFetchNeeded = true
                        val dateWithTime = ZonedDateTime.now().withZoneSameLocal(ZoneId.of("UTC"))
                        setMedAdminStartDateTime(dateWithTime)
                    }
                }
        }else{
            // This branch compares epoch milliseconds and leaves both starts unchanged; a null
            // parse result skips the check.
            fullyLoggedObservation?.let {
                val observationTime =
                    DateUtils.parseUtcDateTime(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    )?.toInstant()?.toEpochMilli()
                observationTime?.let {
                    if (hasObservationStartDateTime() && it < getObservationStartDateTime().toInstant().toEpochMilli()) {
                        isFetchNeeded = true
                    }
                }
            }

            medAdminLog?.let {
                val medAdminLogTime =
                    DateUtils.parseUtcDateTime(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    )?.toInstant()?.toEpochMilli()
                medAdminLogTime?.let {
                    if (hasMedAdminStartDateTime() && it < getMedAdminStartDateTime().toInstant().toEpochMilli()) {
                        isFetchNeeded = true
                    }
                }
            }
        }
        return isFetchNeeded
    }

    fun setMedAdminStartDateTime(dateWithTime: ZonedDateTime) {
        medAdminStartDateTime = dateWithTime
    }

    fun setObservationStartDateTime(dateWithTime: ZonedDateTime) {
        observationStartDateTime = dateWithTime
    }

    /**
     * Observation availability is checked first, and because || short-circuits, isSyncNeeded runs
     * only when it is false; either being true means a fetch.
     */
    suspend fun shouldFetchDataFromServer(startDate: ZonedDateTime): Boolean {
        val isObservationsAvailableOnServer = isObservationsAvailableOnServer(startDate)

        if (!(isObservationsAvailableOnServer|| isSyncNeeded(startDate) )) return false

        return true
    }

    suspend fun updateEndDate(){
        // end dates only take record dates that lie in the past

        val maxObservationDate = getFirstLoggedObservationDate()?.let {
            DateUtils.parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }

        val maxMedAdminDate =
            getLastObservationDate()?.let {
                DateUtils.parseUtcDateTime(
                    it,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                )
            }

        // Epoch milliseconds make the check zone-independent; a date equal to or after now keeps
        // the previous end, and a null date never clears it.
        maxObservationDate?.let {
            if (it.toInstant().toEpochMilli() < ZonedDateTime.now().toInstant().toEpochMilli()) {
                observationEndDateTime = it
            }
        }
        maxMedAdminDate
            ?.let {
                if (it.toInstant().toEpochMilli() < ZonedDateTime.now().toInstant().toEpochMilli()) {
                    medAdminEndDateTime = it
                }
            }
    }

    /**
     * Seeds both starts from saved strings; a missing preference leaves the matching start unset,
     * so the fetch checks then return false for that stream.
     */
    fun restoreLastFetchedDates() {
        getObservationsLastFetchedDate()?.let { setObservationStartDateTime(it) }
        getDosagesLastFetchedDate()?.let { setMedAdminStartDateTime(it) }
    }

    /**
     * Public entry to getFirstLoggedObservationDate with the same default.
     */
    suspend fun fetchFirstLoggedObservationDate(isForGraph: Boolean = false) = getFirstLoggedObservationDate(isForGraph)
}
