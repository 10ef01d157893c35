package com.priveren.digh.ltshared.medical.dosage

import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import com.priveren.digh.ltshared.model.dosage.DateModel
import com.priveren.digh.ltshared.model.dosage.DosageCalendarModel
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.digh.ltshared.model.dosage.ScheduleInformationInput
import com.priveren.digh.ltshared.model.dosage.SelectedDateDoseInformation
import com.priveren.digh.ltshared.utility.extension.convertToDosePhases
import com.priveren.digh.ltshared.utlity.getDaysBetweenDates
import com.priveren.digh.ltshared.utlity.getMonth

/**
 * Builds calendar and next-dose views from a dosage regimen string and a start date, delegating
 * schedule math to DosageProvider and DosageInformation.
 */
object NextDosageProvider {
    fun getFutureDoseSchedule(
        dosageRegimen: String,
        startEpochMilli: Long,
        endEpochMillis: Long = 0,
        selectedEpochMilli: Long = 0,
        timeZoneID: String = "UTC",
        adjustScheduleModel: AdjustScheduleModel? = null,
        lastAdjustScheduleInKeepGoingPhase: AdjustScheduleModel? = null,
        numberOfNextDosages: Int = 0,
        isDoseLoggedForSelectedDay: Boolean = false
    ): List<DosageCalendarModel> {
        // Calculate the date of the first dose during the maintenance phase.
        val startDateForMaintenanceDosagePhase =
            DosageProvider.getDateForFirstMaintenanceDose(
                dosageRegimen,
                startEpochMilli,
                endEpochMillis,
                lastAdjustScheduleInKeepGoingPhase
            )
        // Get dosage list
        val userDosageData = DosageProvider.getDosages(
            dosageRegimen, startEpochMilli, endEpochMillis, selectedEpochMilli,
            adjustScheduleModel, startDateForMaintenanceDosagePhase, numberOfNextDosages,
            isDoseLoggedForSelectedDay
        )

        // Find the last past date model
        val lastPastDoseDateModel = userDosageData.findLast { it.pastDate }

        // Filter out only future dates
        val futureDosesList = userDosageData
            .filter { it.pastDate.not() }

        // Holds at most one anchor dose shown before the future doses, so the calendar can show
        // the most recent past or selected-day dose.
        val selectedDayDoseDate = mutableListOf<DateModel>()

        // A past dose already in the generated list takes priority; the fallback below is used
        // only when none of the generated dates is past.
        if (lastPastDoseDateModel != null) {
            selectedDayDoseDate.add(lastPastDoseDateModel)
        } else {
            // Previous dose date relative to the selected date
            val previousDoseDate =
                DosageInformation().getDoseInformationForSelectedDate(
                    dosageRegimen.convertToDosePhases(),
                    startEpochMilli,
                    selectedEpochMilli,
                    isDoseLoggedForSelectedDay,
                    adjustScheduleModel
                ).previousDoseDate
            // True only when the selected date and the start date fall on the same day (zero days
            // apart).
            val isStartDateOnSelectedDate =
                selectedEpochMilli.getDaysBetweenDates(startEpochMilli) == 0

            // On the start day an anchor is added only if a dose was logged; otherwise nothing
            // precedes the future doses.
            if (isStartDateOnSelectedDate) {
                if (adjustScheduleModel != null && isDoseLoggedForSelectedDay) {
                    // When selected date is at original start date and is adjusted
                    selectedDayDoseDate.add(DateModel(previousDoseDate, true, 0, false, null))
                } else if (isDoseLoggedForSelectedDay) {
                    // When selected date is at original start date and not adjusted and is dose day
                    selectedDayDoseDate.add(DateModel(previousDoseDate, true, 0, false, null))
                }
            } else if (selectedEpochMilli.getDaysBetweenDates(previousDoseDate) == 0) {
                // Previous dose falls on the selected date
                selectedDayDoseDate.add(
                    DateModel(previousDoseDate, isDoseLoggedForSelectedDay, 0, false, null)
                )
            } else if (selectedEpochMilli.getDaysBetweenDates(previousDoseDate) < 0) {
                // A previous dose before the selected date is always marked as a past date.
                selectedDayDoseDate.add(DateModel(previousDoseDate, true, 0, false, null))
            }
        }

        // Combine the selected day's dose with the future dates
        selectedDayDoseDate.addAll(futureDosesList)

        // Group models by month and map to DosageCalendarModel
        val allModelsGroupedByMonth = selectedDayDoseDate
            .groupBy { it.date.getMonth(timeZoneID) }
            .map { (month, models) ->
                DosageCalendarModel(
                    month,
                    models
                )
            }

        // Months appear in first-seen order of the combined list, so the anchor dose's month comes
        // first.
        return allModelsGroupedByMonth
    }


    /**
     * Maps the selected-date dose information for the given input into a NextDoseModel.
     */
    fun getNextDose(input: ScheduleInformationInput): NextDoseModel {

        val doseInformation: SelectedDateDoseInformation =
            DosageInformation().getDoseInformationForSelectedDate(
                input.dosageRegimen.convertToDosePhases(),
                input.startDateMillis,
                input.selectedDateMillis,
                input.isDoseLoggedForSelectedDate,
                input.adjustScheduleModel
            )

        // Argument order must match the NextDoseModel constructor: next date, keep-going
        // iterations left, original date if adjusted, previous date.
        val nextDose = NextDoseModel(
            doseInformation.nextDoseDate,
            doseInformation.keepGoingIterationsLeft,
            doseInformation.originalDateIfNextDoseAdjusted,
            doseInformation.previousDoseDate

        )
        return nextDose
    }

}
