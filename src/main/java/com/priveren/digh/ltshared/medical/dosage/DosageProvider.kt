/*
 * Parses a dosage regimen string into phases and turns them into dated DateModel entries with dose
 * numbers, injection data and optional milestone markers. getDosages is the core. It seeds a start
 * date and dose number from a med request, an adjusted schedule or the regimen start. It then
 * walks the sorted phases, stepping each phase's period with getNextDose until an end date, a dose
 * count or the phase's last dose number stops it. The other public methods wrap it or ask
 * DosageInformation about a single date. The object holds only constants, and every method that
 * takes a regimen string re-parses it on each call.
 */
package com.priveren.digh.ltshared.medical.dosage

import com.priveren.digh.ltshared.enum_.DoseRegimenPhases
import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.digh.ltshared.model.dosage.DateModel
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.digh.ltshared.model.dosage.MilestoneModel
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.digh.ltshared.utility.extension.convertToDosePhases
import com.priveren.digh.ltshared.utlity.getDaysBetweenDates
import com.priveren.digh.ltshared.utlity.getDifferenceInDays
import com.priveren.digh.ltshared.utlity.getMonth
import com.priveren.digh.ltshared.utlity.getNextDose
import com.priveren.digh.ltshared.utlity.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlin.math.ceil

/// This class will handle all the dosage related function like getting dose date
/// and dose number.
/// Functions will iterate over each DosagePhase and add the processed dose with
/// its dose date into the output dose list.
/// Milestone doses are added to the list when a phase starts, if requested.

object DosageProvider {

    /**
     * Each constant pairs with a short code string in value; the strings mix letter case, so a ==
     * comparison against value is case-sensitive.
     */
    enum class PRODUCT(val value: String) {
        EMGALITY_MIGRAINE("migraine"), OLUMIANT_RA("ra"), OLUMIANT_ATD("AtD"), TALTZ_PSA("PsA"), TALTZ_PSA_PSO("PsA-PsO"), TALTZ_PSO(
            "PsO"
        ),
        TALTZ_AS("AS"), TALTZ_NR_AXSPA("nr-axSpA"), TRULICITY_T2D("t2d"), TALTZ_PSO_PSA_PHASE(
            "PsoPsaPhase"
        ),
        MIRI_UC("uc"), LEBRI_AD("AD");
    }

    /**
     * Names must match a phase's periodUnit after uppercasing, because calculateMilestoneValue
     * uses valueOf; any other string, for example a week unit, throws IllegalArgumentException
     * there.
     */
    enum class RegimenPeriodUnit {
        HOUR, DAY, MONTH
    }

    /**
     * Matched against a phase's displayUnit the same way; in getCurrentWeek DAY and ONCE both
     * yield the plain day count.
     */
    enum class DisplayUnit {
        ONCE, DAY, WEEK, MONTH
    }

    /**
     * Days per week; day counts are divided by it with integer division, so 13 days gives 1 week.
     */
    private const val WEEK = 7
    /**
     * A month is treated as a fixed 30 days in both directions, so month conversions are
     * approximate: 2 months become 60 days.
     */
    private const val MONTH = 30
    /**
     * Hours per day; hour periods are divided by it first, so 36 hours count as 1 day.
     */
    private const val HOUR = 24

    // Description: This function will loop over each dose phase, where each phase's recurring period will be processed
    // Returns: function returns list of DateModel objects
    fun getDosages(
        dosageRegimen: String,
        startEpochMilli: Long,
        endEpochMillis: Long = 0,
        selectedEpochMilli: Long = 0,
        adjustScheduleModel: AdjustScheduleModel? = null,
        startDateOfMaintenancePhase: Long = 0,
        numberOfNextDosages: Int = 0,
        isDoseLoggedForSelectedDay: Boolean = false,
        latestMedRequestDate: Long? = null,
        isMedRequestDataSynced: Boolean = false,
        isMilestoneModelNeeded: Boolean = true
    ): List<DateModel> {
        // End of today, replaced by the selected date when one is given
        var todayEndDate = Clock.System.now().toEpochMilliseconds().toLocalDate()
            .atTime(23, 59, 59).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        // The selected timestamp is used as given, not moved to the end of its day; it is the
        // reference for every pastDate flag and for the first-entry check below.
        if (selectedEpochMilli != 0L) todayEndDate = selectedEpochMilli

        // Cursor for the next dose; only the seeding branches below and getNextDose in the phase
        // loops move it.
        var nextDoseDate = startEpochMilli
        val list = mutableListOf<DateModel>()
        val phases = dosageRegimen.convertToDosePhases()    // Converting string dosage regimen into dose phases
        // The first sorted phase supplies the injection data of the seeded entries below, and
        // first() throws NoSuchElementException if the regimen yields no phases.
        val sortedPhases = phases.dosePhases.values.sortedWith(DosageRegimenStartComparator())


        // Three modes follow: a nonzero endEpochMillis lists doses up to that date, a positive
        // numberOfNextDosages lists the next N, otherwise neither bound applies. Without an end
        // date the loops advance the date before adding, so the start date is never emitted and
        // the first entry is the next dose, numbered 2; with an end date the first pass adds the
        // start date itself as dose 1.
        var doseNumber = if (endEpochMillis == 0L) 2 else 1

        // A med request date changes the starting point: either one seeded entry followed by a
        // jump to the adjusted date, or a resume from the dose DosageInformation computes for the
        // request date.
        if (latestMedRequestDate != null) {
            // If med request data is not synced and the selected date is not before the start date
            if (!isMedRequestDataSynced && startEpochMilli.getDifferenceInDays(selectedEpochMilli) >= 0) {
                // First Scheduled Entry
                if (adjustScheduleModel != null) {
                    // Seeded entry at the regimen start date; it is never flagged as past here.
                    list.add(
                        DateModel(
                            date = nextDoseDate,
                            pastDate = false,
                            dosageNumber = doseNumber,
                            isMilestone = false,
                            injectionAmount = sortedPhases.first().injectionAmount,
                            numberOfInjections = sortedPhases.first().numberOfInjections
                        )
                    )
                    // The adjusted date becomes the cursor; whether it is itself emitted depends
                    // on the mode, as for the start date.
                    nextDoseDate = adjustScheduleModel.adjustedDate
                    doseNumber += 1
                }
            }
            else {
                // Get dose information for the latest med request date
                val doseInformationForSelectedDate =
                    DosageInformation().getDoseInformationForSelectedDate(
                        phases,
                        startEpochMilli,
                        latestMedRequestDate,
                        isMedRequestDataSynced,
                        adjustScheduleModel
                    )
                // Resume from the next dose after the med request date.
                nextDoseDate = doseInformationForSelectedDate.nextDoseDate
                val keepGoingIterationsLeft = doseInformationForSelectedDate.keepGoingIterationsLeft
                if (keepGoingIterationsLeft != null) {
                    // Counts back from the end of the KEEP_GOING phase: endDosageNumber 10 with 3
                    // iterations left gives 10 - 3 + 1 = 8; without that phase the current number
                    // is kept.
                    doseNumber =
                        phases.dosePhases[DoseRegimenPhases.KEEP_GOING.id]?.endDosageNumber?.toInt()
                            ?.minus(keepGoingIterationsLeft.toInt())?.plus(1) ?: doseNumber
                } else {
                    // Otherwise numbering resumes one past the MAINTENANCE start number, so 5
                    // becomes 6, falling back to the current number when that phase is missing.
                    doseNumber =
                        phases.dosePhases[DoseRegimenPhases.MAINTENANCE.id]?.startDosageNumber?.toInt()
                            ?.plus(1) ?: doseNumber
                }
            }
        }
        else {
            // The start-date entry is added only when an adjusted schedule exists and
            // getDifferenceInDays from the start to the reference date is zero or more.
            if (nextDoseDate.getDifferenceInDays(todayEndDate) >= 0 && adjustScheduleModel != null) {
                // First Scheduled Entry
                val pastDate = isDoseLoggedForSelectedDay && nextDoseDate.getDifferenceInDays(todayEndDate) == 0L

                // pastDate is true only when a dose is logged and the start falls on the reference
                // day; earlier days stay unflagged here, unlike with isPastDate.
                list.add(
                    DateModel(
                        date = nextDoseDate,
                        pastDate = pastDate,
                        dosageNumber = doseNumber,
                        isMilestone = false,
                        injectionAmount = sortedPhases.first().injectionAmount,
                        numberOfInjections = sortedPhases.first().numberOfInjections
                    )
                )
            }

            // A positive day count from start to the adjusted date moves the cursor there and
            // renumbers; a zero or negative count keeps the start date and number.
            if (adjustScheduleModel != null && startEpochMilli.getDaysBetweenDates(adjustScheduleModel.adjustedDate) > 0) {
                nextDoseDate = adjustScheduleModel.adjustedDate
                // Same KEEP_GOING count-back as the med request branch, using the model's own
                // iteration count; the !! is reached only after the null check on that property.
                doseNumber = if (adjustScheduleModel.iterationLeftInKeepGoingPhase != null) {
                    phases.dosePhases[DoseRegimenPhases.KEEP_GOING.id]?.endDosageNumber?.toInt()
                        ?.minus(adjustScheduleModel.iterationLeftInKeepGoingPhase!!.toInt())?.plus(1)
                        ?: doseNumber
                } else {
                    // offset is 0 when the adjusted dose was originally the first maintenance dose
                    // and 1 otherwise, so a MAINTENANCE start number of 5 gives 5 or 6.
                    val offset =
                        if (startDateOfMaintenancePhase.getDaysBetweenDates(adjustScheduleModel.originalDate) != 0) 1 else 0
                    phases.dosePhases[DoseRegimenPhases.MAINTENANCE.id]?.startDosageNumber?.toInt()
                        ?.plus(offset) ?: doseNumber
                }
            }
        }

        // Iterate over each phase and add its doses until the end date or the requested number of doses is reached
        var isMilestoneExecuted = true
        // isMilestoneExecuted is true only before the very first loop pass across all phases,
        // which keeps an end-bounded run from stepping past the seeded date on that pass.
        // doseNumber and nextDoseDate carry over from one phase into the next.
        sortedPhases.forEachIndexed { phaseIndex, phase ->
            if (phase.endDosageNumber != null) {
                // Bounded phases run until the running dose number passes endDosageNumber; if
                // seeding already pushed the number beyond it, the phase adds nothing.
                while (doseNumber <= phase.endDosageNumber.toInt()) {

                    // A negative day count to endEpochMillis stops the phase when an end date is
                    // set; without one, the list size is compared with the requested count
                    // instead, so the list can exceed that count until getDosageList trims it.
                    if (nextDoseDate.getDaysBetweenDates(endEpochMillis) < 0) {
                        if (endEpochMillis != 0L) break
                        if (list.size > numberOfNextDosages) break
                    }

                    // to avoid first date addition in numberOfNextDosages case
                    if (endEpochMillis == 0L || !isMilestoneExecuted) {
                        // Every phase reached here must have period and periodUnit set, or !!
                        // throws.
                        nextDoseDate = nextDoseDate.getNextDose(
                            phase.periodUnit!!,
                            phase.period!!
                        )

                        // An advanced date beyond the end date is dropped rather than added.
                        if (nextDoseDate > endEpochMillis && endEpochMillis != 0L) break
                    }
                    // Numbered entries and milestones are built only when some bound is given.
                    if (endEpochMillis != 0L || numberOfNextDosages > 0) {
                        var isNextMilestoneDate = false
                        var milestoneModel: MilestoneModel? = null

                        // Check if there is no need to calculate milestone, i.e maintenance phase case
                        if (phase.startDosageNumber != null && doseNumber == phase.startDosageNumber
                            && phaseIndex != 0 && isMilestoneModelNeeded
                        ) {
                            // calculates the milestone value
                            val milestoneValue = calculateMilestoneValue(phase)
                            // A milestone marks the first dose of any phase after the first;
                            // isLastMilestone is false because this phase has an end dose number.
                            milestoneModel = MilestoneModel(
                                dosageFrequency = milestoneValue,
                                isLastMilestone = false,
                                displayUnit = phase.displayUnit
                            )
                            isNextMilestoneDate = true
                        }

                        val pastDate =
                            isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                        // A milestone dose is added twice with the same date and number: this
                        // entry carries milestoneModel, the next one does not.
                        list.add(
                            DateModel(
                                date = nextDoseDate,
                                pastDate = pastDate,
                                dosageNumber = doseNumber,
                                isMilestone = isNextMilestoneDate,
                                injectionAmount = phase.injectionAmount,
                                milestoneModel = milestoneModel,
                                numberOfInjections = phase.numberOfInjections
                            )
                        )


                        // Both copies share the dose number, so getDosageList keeps or drops them
                        // together.
                        if (isNextMilestoneDate) {
                            val pastDate =
                                isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                            list.add(
                                DateModel(
                                    date = nextDoseDate,
                                    pastDate = pastDate,
                                    dosageNumber = doseNumber,
                                    isMilestone = true,
                                    injectionAmount = phase.injectionAmount,
                                    numberOfInjections = phase.numberOfInjections
                                )
                            )
                        }

                        // Only the bounded modes advance the dose number.
                        doseNumber++
                    }
                    // in case neither end epoch milli nor number of next doses is provided
                    if (endEpochMillis == 0L && numberOfNextDosages <= 0) {
                        // With neither bound the dose number stays the same, so a pass ends only
                        // through the size check at the top of the loop.
                        val pastDate =
                            isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                        list.add(
                            DateModel(
                                date = nextDoseDate,
                                pastDate = pastDate,
                                dosageNumber = doseNumber,
                                injectionAmount = phase.injectionAmount,
                                numberOfInjections = phase.numberOfInjections
                            )
                        )
                    }

                    // From here on every pass, in this and later phases, advances the date before
                    // adding.
                    isMilestoneExecuted = false
                }
            } else {

                // A phase without endDosageNumber is open-ended: it runs while the cursor is not
                // past the end date or, with no end date, while the list holds at most
                // numberOfNextDosages entries.
                while (nextDoseDate.getDaysBetweenDates(endEpochMillis) >= 0 ||
                        (endEpochMillis == 0L && list.size <= numberOfNextDosages)) {

                    // to avoid first date addition in numberOfNextDosages case
                    if (endEpochMillis == 0L || !isMilestoneExecuted) {
                        nextDoseDate = nextDoseDate.getNextDose(
                            phase.periodUnit!!,
                            phase.period!!
                        )

                        if (nextDoseDate > endEpochMillis && endEpochMillis != 0L) break
                    }
                    if (endEpochMillis != 0L || numberOfNextDosages > 0) {
                        var isNextMilestoneDate = false
                        var milestoneModel: MilestoneModel? = null

                        // Check if there is no need to calculate milestone, i.e maintenance phase case
                        if (phase.startDosageNumber != null && doseNumber == phase.startDosageNumber
                            && phaseIndex != 0 && isMilestoneModelNeeded
                        ) {
                            // calculates the milestone value
                            val milestoneValue = calculateMilestoneValue(phase)
                            // isLastMilestone is true for an open-ended phase; this is the only
                            // difference from the milestone in the bounded branch.
                            milestoneModel = MilestoneModel(
                                dosageFrequency = milestoneValue,
                                isLastMilestone = true,
                                displayUnit = phase.displayUnit
                            )
                            isNextMilestoneDate = true
                        }

                        val pastDate =
                            isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                        list.add(
                            DateModel(
                                date = nextDoseDate,
                                pastDate = pastDate,
                                dosageNumber = doseNumber,
                                isMilestone = isNextMilestoneDate,
                                injectionAmount = phase.injectionAmount,
                                milestoneModel = milestoneModel,
                                numberOfInjections = phase.numberOfInjections
                            )
                        )


                        if (isNextMilestoneDate) {
                            val pastDate =
                                isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                            list.add(
                                DateModel(
                                    date = nextDoseDate,
                                    pastDate = pastDate,
                                    dosageNumber = doseNumber,
                                    isMilestone = true,
                                    injectionAmount = phase.injectionAmount,
                                    numberOfInjections = phase.numberOfInjections
                                )
                            )
                        }

                        doseNumber++
                    }
                    // in case neither end epoch milli nor number of next doses is provided
                    if (endEpochMillis == 0L && numberOfNextDosages <= 0) {
                        val pastDate =
                            isPastDate(nextDoseDate, todayEndDate, isDoseLoggedForSelectedDay)

                        list.add(
                            DateModel(
                                date = nextDoseDate,
                                pastDate = pastDate,
                                dosageNumber = doseNumber,
                                injectionAmount = phase.injectionAmount,
                                numberOfInjections = phase.numberOfInjections
                            )
                        )
                    }

                    isMilestoneExecuted = false
                }
            }
        }

        // Only count mode is trimmed; end-date and unbounded results are returned as built.
        val dosagesList = if (numberOfNextDosages > 0) getDosageList(list, numberOfNextDosages) else list

        return dosagesList
    }

    // Description: Calculate milestone value
    // Returns: function returns Int, Int represents week no. or month no., in case of Once displayUnit once was set return back period
    private fun calculateMilestoneValue(dosageRegimen: DosageRegimen): Int {
        // Holds the converted period whatever the unit; every branch of the exhaustive when
        // overwrites the -1.
        var weeks = -1
        // uppercase() lets lower-case strings such as day match the enum names; a null unit throws
        // at !!.
        val displayUnit = DisplayUnit.valueOf(dosageRegimen.displayUnit!!.uppercase())
        val regimenPeriodUnit = RegimenPeriodUnit.valueOf(dosageRegimen.periodUnit!!.uppercase())

        when (displayUnit) {
            // ONCE returns the raw period with no unit conversion.
            DisplayUnit.ONCE -> weeks = dosageRegimen.period!!
            // Day display: hours are divided by 24 and months multiplied by 30, so 48 hours gives
            // 2.
            DisplayUnit.DAY -> weeks = when (regimenPeriodUnit) {
                RegimenPeriodUnit.HOUR -> (dosageRegimen.period!! / HOUR)
                RegimenPeriodUnit.MONTH -> (dosageRegimen.period!! * MONTH)
                RegimenPeriodUnit.DAY -> dosageRegimen.period!!
            }
            // Week display truncates: 20 days gives 2 weeks, and 3 months gives 90 / 7 = 12 weeks.
            DisplayUnit.WEEK -> weeks = when (regimenPeriodUnit) {
                RegimenPeriodUnit.HOUR -> ((dosageRegimen.period!! / HOUR) / WEEK)
                RegimenPeriodUnit.MONTH -> ((dosageRegimen.period!! * MONTH) / WEEK)
                RegimenPeriodUnit.DAY -> ((dosageRegimen.period!!) / WEEK)
            }
            // Month display: 45 days gives 1 month, and 720 hours gives 30 days, which is 1 month.
            DisplayUnit.MONTH -> weeks = when (regimenPeriodUnit) {
                RegimenPeriodUnit.HOUR -> ((dosageRegimen.period!! / HOUR) / MONTH)
                RegimenPeriodUnit.MONTH -> (dosageRegimen.period!!)
                RegimenPeriodUnit.DAY -> ((dosageRegimen.period!!) / MONTH)
            }
        }
        return weeks
    }

    // Description: Returns back current week, month or day count since the start date
    // Parameters:
    // - startDateMillis,
    // - todayEndDateMillis
    // Returns: function returns current week
    fun getCurrentWeek(startDateMillis: Long, todayEndDateMillis: Long, displayUnit: DisplayUnit = DisplayUnit.WEEK): Int {
        // Adding 1 counts the start day, so a zero-day gap yields 1.
        val diffInDays = startDateMillis.getDaysBetweenDates(todayEndDateMillis) + 1    // + 1 for start day

        return when (displayUnit) {
            // Partial periods round up: 8 days gives ceil(8 / 7) = 2, so day 8 is week 2 while day
            // 7 is still week 1.
            DisplayUnit.WEEK -> (ceil(diffInDays / WEEK.toDouble())).toInt()
            // The same rounding applies with 30-day months, so day 31 is month 2.
            DisplayUnit.MONTH -> (ceil(diffInDays / MONTH.toDouble())).toInt()
            DisplayUnit.DAY, DisplayUnit.ONCE -> diffInDays
        }
    }

    /**
     * Builds an end-bounded schedule with the last KEEP_GOING adjustment and returns the date of
     * the first entry numbered with the MAINTENANCE start dose, or 0 when no entry carries that
     * number. A missing MAINTENANCE phase makes the target number 0.
     */
    fun getDateForFirstMaintenanceDose(
        dosageRegimen: String,
        startDateMillis: Long,
        endEpochMillis: Long,
        lastAdjustScheduleInKeppGoingPhase: AdjustScheduleModel? = null
    ) : Long {
        val phases = dosageRegimen.convertToDosePhases()
        val maintenancePhase = phases.dosePhases[DoseRegimenPhases.MAINTENANCE.id]
        val maintenanceStartDosageNumber = maintenancePhase?.startDosageNumber?.toInt() ?: 0
        val scheduleData = getDosages(
            dosageRegimen,
            startDateMillis,
            endEpochMillis,
            adjustScheduleModel = lastAdjustScheduleInKeppGoingPhase
        )
        return scheduleData.firstOrNull { it.dosageNumber == maintenanceStartDosageNumber }?.date
            ?: 0L
    }

    /**
     * Feeds getDosages the first maintenance dose date so it can tell whether an adjusted dose was
     * originally that date; computing that date runs getDosages once more, so each call schedules
     * the regimen twice.
     */
    fun getDosingCalendarDictionary(
        dosageRegimen: String,
        startEpochMilli: Long,
        endEpochMillis: Long = 0,
        selectedEpochMilli: Long = 0,
        timeZoneID: String = "UTC",
        adjustScheduleModel: AdjustScheduleModel? = null,
        lastAdjustScheduleInKeppGoingPhase: AdjustScheduleModel? = null,
        numberOfNextDosages: Int = 0,
        isDoseLoggedForSelectedDay: Boolean = false,
        latestMedRequestDate: Long? = null,
        isMedRequestDataSynced: Boolean = false,
        isMilestoneModelNeeded: Boolean = true
    ): List<DosageCalendarModel> {

        val dosageList = getDosages(
            dosageRegimen,
            startEpochMilli,
            endEpochMillis,
            selectedEpochMilli,
            adjustScheduleModel,
            getDateForFirstMaintenanceDose(dosageRegimen, startEpochMilli, endEpochMillis, lastAdjustScheduleInKeppGoingPhase),
            numberOfNextDosages,
            isDoseLoggedForSelectedDay,
            latestMedRequestDate,
            isMedRequestDataSynced,
            isMilestoneModelNeeded
        )
        val calendarModelList = mutableListOf<DosageCalendarModel>()
        // groupBy keeps months in the order their first dose appears, and doses inside a month
        // keep list order, duplicated milestone entries included.
        val doseGroupedByMonth = dosageList.groupBy { it.date.getMonth(timeZoneID) }
        doseGroupedByMonth.forEach { (month, dateModelList) ->
            calendarModelList.add(DosageCalendarModel(month, dateModelList))
        }
        return calendarModelList
    }

    // Description: Function will determine whether the dose for the selected date needs multiple injections
    // Parameters:
    // - ScheduleInformationInput with dosage regimen, start & selected calendar date
    // Returns: function returns Pair(isMultipleInjections, numberOfInjections)
    fun getIsMultipleInjections(input: ScheduleInformationInput): Pair<Boolean, Int> {
        val phases = input.dosageRegimen.convertToDosePhases()
        // Defaults to a single injection; only the case below changes it.
        var isMultipleInjections: Pair<Boolean, Int> = Pair(false, 1)
        // The logged flag is passed as false here, unlike in getPlanInfoForCurrentDose.
        val currentDoseRegimen =
            DosageInformation().getDoseInformationForSelectedDate(
                phases,
                input.startDateMillis,
                input.selectedDateMillis,
                false,
                input.adjustScheduleModel
            ).currentDoseRegimen
        currentDoseRegimen?.numberOfInjections?.let { numberOfInjections ->
            val injections = numberOfInjections.toInt()
            if (injections > 1) {
                // Multiple injections are reported only on the start day or during an open-ended
                // phase: a bounded phase with 2 injections gives (true, 2) on the start day and
                // (false, 1) on any later day.
                if (input.startDateMillis.getDifferenceInDays(input.selectedDateMillis) == 0L ||
                    currentDoseRegimen.endDosageNumber == null
                ) {
                    // injections > 1 always holds here, so the first value is true.
                    isMultipleInjections = Pair(injections > 1, injections)
                }
            }
        }
        return isMultipleInjections
    }

    // Description: Function will return the current injection information
    //  - injection amount for scheduled date
    //  - milestone value
    //  - display unit
    // Parameters:
    // - ScheduleInformationInput with dosage regimen, start & selected calendar date
    // Returns: function returns Triple(injectionAmount, milestoneValue, displayUnit)
    fun getPlanInfoForCurrentDose(
        input: ScheduleInformationInput
    ): Triple<String?, Int, String?> {
        val phases = input.dosageRegimen.convertToDosePhases()
        // Returned unchanged when no current phase is found: empty strings and a milestone value
        // of 0.
        var planInjectionAmountInformation: Triple<String?, Int, String?> = Triple("", 0, "")
        val currentDoseRegimen =
            DosageInformation().getDoseInformationForSelectedDate(
                phases,
                input.startDateMillis,
                input.selectedDateMillis,
                input.isDoseLoggedForSelectedDate,
                input.adjustScheduleModel
            ).currentDoseRegimen
        currentDoseRegimen?.let {
            // calculateMilestoneValue throws if the phase lacks displayUnit, periodUnit or period.
            planInjectionAmountInformation = Triple(
                it.injectionAmount,
                calculateMilestoneValue(it),
                it.displayUnit
            )
        }
        return planInjectionAmountInformation
    }

    // Description: Function will return the scheduled date, if the selected date matches the next dose date
    //              the next dose date will be returned, otherwise the previous dose date
    //
    // Parameters:
    // - ScheduleInformationInput with dosage regimen, start & selected calendar date
    // Returns: function returns scheduled dose date
    fun getScheduledDoseDate(input: ScheduleInformationInput): Long {
        val phases = input.dosageRegimen.convertToDosePhases()
        val doseInfo = DosageInformation().getDoseInformationForSelectedDate(
            phases,
            input.startDateMillis,
            input.selectedDateMillis,
            false,
            input.adjustScheduleModel
        )
        // A selected date on the same calendar day as the next dose returns that dose; any other
        // day falls back to the previous dose date.
        return if (input.selectedDateMillis.getDifferenceInDays(doseInfo.nextDoseDate) == 0L) {
            doseInfo.nextDoseDate
        } else {
            doseInfo.previousDoseDate
        }
    }

    /**
     * Returns DosageInformation's off-schedule flag for the selected date and passes the logged
     * flag through.
     */
    fun isDoseOffSchedule(input: ScheduleInformationInput): Boolean {
        val phases = input.dosageRegimen.convertToDosePhases()
        val dosageInfo = DosageInformation().getDoseInformationForSelectedDate(
            phases,
            input.startDateMillis,
            input.selectedDateMillis,
            input.isDoseLoggedForSelectedDate,
            input.adjustScheduleModel
        )
        return dosageInfo.offSchedule
    }

    private fun isPastDate(nextDosageDateInEpoch: Long, todayEndDate: Long, isDoseLoggedForSelectedDay: Boolean) : Boolean {
        // On a different day a dose is past if it lies strictly before the reference; on the same
        // day it is past only if a dose was logged, so an unlogged dose today stays open even
        // after its time.
        return if (nextDosageDateInEpoch.getDifferenceInDays(todayEndDate) != 0L)
            nextDosageDateInEpoch < todayEndDate
        else
            isDoseLoggedForSelectedDay
    }

    /**
     * Trims count-mode results to whole doses: entries are grouped by dose number so milestone
     * duplicates stay together, then the first numberOfNextDosages groups are scanned and groups
     * whose first entry is past are dropped. Past groups still use up a slot, so a count of 3 over
     * groups past, future, future, future returns only two groups.
     */
    private fun getDosageList(list: List<DateModel>, numberOfNextDosages: Int): List<DateModel> {
        val groupData =
            linkedMapOf<Int?, MutableList<DateModel>>()    // Key=DosageNumber, Value=DateModels
        list.forEach {
            val item = groupData.getOrPut(it.dosageNumber) { mutableListOf() }
            item.add(it)
        }
        val dateModelList = mutableListOf<DateModel>()
        groupData.entries.forEachIndexed { index, entry ->
            if (index < numberOfNextDosages && !entry.value.first().pastDate) {
                dateModelList.addAll(entry.value)
            }
        }
        return dateModelList
    }
}
