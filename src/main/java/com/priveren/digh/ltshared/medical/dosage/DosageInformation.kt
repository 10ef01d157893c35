package com.priveren.digh.ltshared.medical.dosage

import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.digh.ltshared.model.dosage.SelectedDateDoseInformation
import com.priveren.digh.ltshared.utlity.getDifferenceInDays
import com.priveren.digh.ltshared.utlity.getNextDose

/**
 * A class for managing dosage information for medication.
 */
class DosageInformation() {
    /**
     * Determines whether the loop should continue based on the end dose number, dose increment,
     * and the difference between the next dosage date and the selected date.
     *
     * @param endDoseNumber An optional integer representing the end dose number.
     * @param doseIncrement The increment for the dose number.
     * @param nextDosageDateMillis The timestamp of the next dosage date in milliseconds.
     * @param selectedDateMillis The timestamp of the selected date in milliseconds.
     * @return `true` if the loop should continue, `false` otherwise.
     */
    private fun continueLoop(
        endDoseNumber: Int?,
        doseIncrement: Int,
        nextDosageDateMillis: Long,
        selectedDateMillis: Long
    ): Boolean {
        // The sign convention of getDifferenceInDays decides the direction here; the loop keeps
        // going while the next dose is on or before the compared date.
        val daysDifference = selectedDateMillis.getDifferenceInDays(nextDosageDateMillis)
        val isWithinSelectedDateRange = daysDifference >= 0
        return if (endDoseNumber != null) {
            // For a bounded phase the loop also stops once the dose counter reaches the phase's
            // end dose number.
            doseIncrement < endDoseNumber && isWithinSelectedDateRange
        } else {
            isWithinSelectedDateRange
        }
    }


    /**
     * Retrieves information about the dosage for a selected date, taking into consideration
     * whether a dose has been logged for that specific date.
     *
     * @param dosePhases The DosePhases object containing information about different dosing phases.
     * @param startDateMillis The timestamp of the start date in milliseconds.
     * @param selectedDateMillis The timestamp of the selected date in milliseconds.
     * @param isDoseLoggedForSelectedDate `true` if a dose has been logged for the selected date,
     *                                    `false` otherwise.
     * @param adjustedSchedule An optional adjustment of the dose schedule.
     * @return A SelectedDateDoseInformation object containing the dosage details.
     */
    fun getDoseInformationForSelectedDate(
        dosePhases: DosePhases,
        startDateMillis: Long,
        selectedDateMillis: Long,
        isDoseLoggedForSelectedDate: Boolean,
        adjustedSchedule: AdjustScheduleModel? = null,
    ): SelectedDateDoseInformation {
        // Initialize variables
        var doseIncrement = 1
        // All three dates start at the start date, so on the first dose the previous and expected
        // dates equal the start date.
        var expectedDoseTakenTimeMillis = startDateMillis
        var nextDosageDateMillis = startDateMillis
        var previousDoseDate = startDateMillis

        // Determine if it's the first dose
        var isFirstDose =
            selectedDateMillis.getDifferenceInDays(startDateMillis) <= 0

        // Phases are walked in order of start dose number; first() throws if there are no phases.
        val sortedMapList = dosePhases.dosePhases.values.sortedBy { it.startDosageNumber }
        var selectedRegimen = sortedMapList.first()

        // An adjusted schedule only applies when the selected date is after the start and the
        // adjustment falls after the start.
        if (adjustedSchedule != null && selectedDateMillis.getDifferenceInDays(startDateMillis) > 0 && startDateMillis.getDifferenceInDays(adjustedSchedule.adjustedDate) < 0){
            isFirstDose = false
            // This recursive call passes no adjustment, so it recurses only once. It finds the
            // dose before whichever of the original and adjusted dates is earlier.
            val previousDoseInfo = getDoseInformationForSelectedDate(dosePhases,
                startDateMillis,
                if(adjustedSchedule.originalDate.getDifferenceInDays(adjustedSchedule.adjustedDate) <= 0) adjustedSchedule.originalDate else adjustedSchedule.adjustedDate,
                isDoseLoggedForSelectedDate = false,
                null)
            previousDoseDate = previousDoseInfo.previousDoseDate
            nextDosageDateMillis = adjustedSchedule.adjustedDate
            if (adjustedSchedule.iterationLeftInKeepGoingPhase != null && dosePhases.dosePhases.containsKey(
                    "keepGoing"
                )){
                val keepGoingEndDose = dosePhases.dosePhases["keepGoing"]?.endDosageNumber
                if (keepGoingEndDose != null) {
                    // The counter is rebuilt from the iterations left. For example, with end 10
                    // and 3 left, counting resumes at 8.
                    doseIncrement = keepGoingEndDose - adjustedSchedule.iterationLeftInKeepGoingPhase!! + 1
                    selectedRegimen = dosePhases.dosePhases["keepGoing"]!!
                }
            }else{
                doseIncrement = dosePhases.dosePhases["maintenance"]?.startDosageNumber
                    ?: 1
                // This throws if the phases have no "maintenance" entry when no keep-going count
                // applies.
                selectedRegimen = dosePhases.dosePhases["maintenance"]!!

            }

        }

        // Iterate through dose phases
        for (doseRegimen in sortedMapList) {
            // The counter carries over between phases, so each later phase resumes where the
            // earlier one stopped.
            while (continueLoop(
                    doseRegimen.endDosageNumber,
                    doseIncrement,
                    nextDosageDateMillis,
                    if (isFirstDose) startDateMillis else selectedDateMillis
                )
            ) {
                // A dose that falls on the original date is moved to the adjusted date before it
                // is recorded.
                if (adjustedSchedule != null && !isFirstDose && nextDosageDateMillis.getDifferenceInDays(adjustedSchedule.originalDate) == 0L)
                    nextDosageDateMillis = adjustedSchedule.adjustedDate
                // Update previous dose times and next dosage date
                expectedDoseTakenTimeMillis = previousDoseDate
                previousDoseDate = nextDosageDateMillis
                nextDosageDateMillis = nextDosageDateMillis.getNextDose(doseRegimen.periodUnit!!,
                    doseRegimen.period!!
                )

                // Update dose increment
                doseIncrement++

                val differenceWithNextScheduledDate =
                    selectedDateMillis.getDifferenceInDays(nextDosageDateMillis)
                // A regimen is chosen when the selected date is a logged dose date, or falls
                // between the previous and next scheduled dates.
                val differenceWithPreviousScheduledDate =
                    selectedDateMillis.getDifferenceInDays(previousDoseDate)

                if (isDoseLoggedForSelectedDate && differenceWithPreviousScheduledDate == 0L || differenceWithNextScheduledDate <= 0 && differenceWithPreviousScheduledDate != 0L) {
                    selectedRegimen =  doseRegimen
                }

            }

        }

        // if selected date equals one of scheduled previous date
        if(isFirstDose.not() && !isDoseLoggedForSelectedDate && selectedDateMillis.getDifferenceInDays(previousDoseDate) == 0L){
            // On an unlogged scheduled day, the counter and next date step back one, so that day
            // is reported as the dose still due.
            doseIncrement--
            nextDosageDateMillis = previousDoseDate
        }

        //checking adjusted schedule
        if (adjustedSchedule != null && nextDosageDateMillis.getDifferenceInDays(adjustedSchedule.originalDate) == 0L){
            // The returned due date shows the adjusted date in place of the original one.
            nextDosageDateMillis = adjustedSchedule.adjustedDate
        }

        //making keep going dosageRegimenNumber
        val selectedRegimenEndDose = selectedRegimen.endDosageNumber
        val dosageNumber =
            if (selectedRegimenEndDose != null
                && dosePhases.dosePhases.containsKey("keepGoing")
            ) {
                if (selectedRegimen == dosePhases.dosePhases["keepGoing"])
                    // The keep-going count runs down: with end 10 and counter 8, the number is 3.
                    selectedRegimenEndDose - doseIncrement + 1
                else if(isFirstDose.not() && selectedRegimen == dosePhases.dosePhases["maintenance"]) null
                else {
                    // This throws if the "keepGoing" entry has no end dose number.
                    val keepGoingEndDose: Int =
                        dosePhases.dosePhases["keepGoing"]!!.endDosageNumber!!
                    keepGoingEndDose - doseIncrement + 1
                }

            } else null

        // The result is a future setup date only when the selected date is neither the next nor
        // the previous dose date.
        return SelectedDateDoseInformation(
            keepGoingIterationsLeft = dosageNumber,
            nextDoseDate = nextDosageDateMillis,
            previousDoseDate = if(previousDoseDate != nextDosageDateMillis)previousDoseDate else expectedDoseTakenTimeMillis,
            offSchedule = selectedDateMillis.getDifferenceInDays(nextDosageDateMillis
            ) != 0L
                    && selectedDateMillis.getDifferenceInDays(previousDoseDate
            ) != 0L,
            originalDateIfNextDoseAdjusted = if(adjustedSchedule != null && adjustedSchedule.adjustedDate.getDifferenceInDays(nextDosageDateMillis) == 0L) adjustedSchedule.originalDate else null,
            currentDoseRegimen = selectedRegimen
        )
    }



}
