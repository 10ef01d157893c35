package com.priveren.digh.ltshared.medical

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import com.priveren.digh.ltshared.model.refill.RefillDetails
import com.priveren.digh.ltshared.model.refill.RefillInputModel
import com.priveren.digh.ltshared.model.refill.RefillOutputModel
import com.priveren.digh.ltshared.model.refill.RefillSupplyUpdatedModel
import com.priveren.digh.ltshared.utlity.addDays
import com.priveren.digh.ltshared.utlity.getDifferenceInDays
import com.priveren.digh.ltshared.utlity.minusDays
import com.priveren.digh.ltshared.utlity.toLocalDate
import com.priveren.digh.ltshared.utlity.toLocalDateTime


object RefillDataProvider {

    enum class RefillDurationType(val value: String){
        DAY(value = "day"),
        WEEK(value = "week"),
        DATE(value = "date")
    }

    object Constant{
       const val NO_OF_WEEK_DAYS = 7
    }



    fun getUpdatedRefillReminderDate(refillInputModel: RefillInputModel, refillEndDate: Long): Long {
        return getReminderDateTime(refillInputModel, refillEndDate)
    }

    fun getUpdatedRefillSupply(
        refillDetails: RefillDetails,
        refillLoggedDate: Long,
        currentDate: Long
    ):
            RefillSupplyUpdatedModel {

        // A zero duration would make refillTotalDays zero and the percentage division below would
        // throw, so this returns an empty model first.
        if (refillDetails.refillDuration == 0L) return RefillSupplyUpdatedModel(0, 0f)

        // Refill end Date
        val refillEndProperDateTime =
            getRefillEndDate(refillDetails, refillLoggedDate).toLocalDateTime()
        val refillEndDate = refillEndProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        val refillTotalDays = getRefillDays(
            refillDetails.refillDuration,
            refillDetails.refillDurationUnit
        )
        if (refillTotalDays == 0) return RefillSupplyUpdatedModel(0, 0f)

        // Adding 1 counts both the current day and the end day. If the end date is today, the
        // result is 1, not 0.
        var daysElapsed = currentDate.getDifferenceInDays(refillEndDate) + 1

        // If the end date has already passed, the difference is negative, so it is clamped to
        // zero.
        daysElapsed = if (daysElapsed >= 0) daysElapsed else 0

        // refill supply progress percentage
        val supplyProgress = ((daysElapsed.times(100)) / refillTotalDays).toFloat()

        return RefillSupplyUpdatedModel(daysElapsed.toInt(), supplyProgress)
    }

    /**
     * Combines a newly logged refill with the previous one. The end date is extended by any days
     * of the earlier supply that overlap the new one.
     */
    fun getRefillData(refillInputModel: RefillInputModel): RefillOutputModel {

        val refillDate: Long
        val refillDays: Long
        val overlapDays: Long

        val currentProperDateTime = refillInputModel.loggedRefillDate.toLocalDateTime()

        // current refill end date
        val loggedRefillProperDateTime = getRefillEndDate(
            refillDetails = refillInputModel.loggedRefillDetails,
            currentProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        ).toLocalDateTime()

        val loggedRefillDays =
            getRefillDays(
                refillInputModel.loggedRefillDetails.refillDuration,
                refillInputModel.loggedRefillDetails.refillDurationUnit
            )

        // Calculating overlap days and total days
        if (refillInputModel.lastRefillDetails.refillDuration != 0L) {
            // logged refill start date
            val currentLoggedRefillProperStartDateTime = getRefillStartDate(
                refillInputModel.loggedRefillDetails.lastRefill,
                refillInputModel.loggedRefillDetails.lastRefillUnit,
                currentProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
            ).toLocalDateTime()

            // last refill start date
            val lastRefillProperStartDateTime = getRefillStartDate(
                refillInputModel.lastRefillDetails.lastRefill,
                refillInputModel.lastRefillDetails.lastRefillUnit,
                refillInputModel.lastLoggedRefillDate
            ).toLocalDateTime()

            // last refill end date
            val lastRefillProperEndDateTime = getRefillEndDate(
                refillDetails = refillInputModel.lastRefillDetails,
                refillInputModel.lastLoggedRefillDate
            ).toLocalDateTime()

            val lastRefillDays = getRefillDays(
                refillInputModel.lastRefillDetails.refillDuration,
                refillInputModel.lastRefillDetails.refillDurationUnit
            )

            when {

                // case 1: New refill ends after last refill ends
                // case 1.a: last refill starts at or after current refill start, overlap days = last refill days
                // case 1.b: there is no overlap days (last refill ends before current refill starts)
                // case 1.c: overlap days = days between current refill's start date and last refill's end date

                loggedRefillProperDateTime >= lastRefillProperEndDateTime -> {
                    refillDate = loggedRefillProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                    refillDays = loggedRefillDays.toLong()

                    // Worked example for case 1.c: the current refill starts on the 10th and the
                    // last one ends on the 12th. That gives an overlap of 3 days, counting the
                    // 10th, 11th and 12th.
                    overlapDays = if (lastRefillProperStartDateTime >= currentLoggedRefillProperStartDateTime) {
                        lastRefillDays.toLong()
                    } else if (lastRefillProperEndDateTime < currentLoggedRefillProperStartDateTime) {
                        0L
                    } else {
                        currentLoggedRefillProperStartDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                            .getDifferenceInDays(lastRefillProperEndDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()) + 1
                    }

                }

                // case 2: New refill ends before last refill ends
                // case 2.a: current refill is within last refill, it starts and ends within the last refill
                //    overlap days = current refill days
                //    refill days = old refill days
                // case 2.b (else): current refill overlaps partially with last refill
                else -> {
                    // Refill end date is taken as last refill end date as the current refill ends
                    // before last refill.
                    refillDate = lastRefillProperEndDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

                    // One extra day is added to the difference in days to count both ends
                    if (currentLoggedRefillProperStartDateTime >= lastRefillProperStartDateTime && loggedRefillProperDateTime <= lastRefillProperEndDateTime) {
                        // The current refill lies entirely inside the last one, so all of its days
                        // overlap. The last refill's span stays as the base.
                        overlapDays = loggedRefillDays.toLong()
                        refillDays = lastRefillDays.toLong()
                    } else if (lastRefillProperStartDateTime >= currentLoggedRefillProperStartDateTime) {
                        // The current refill starts earlier and ends inside the last one. Overlap
                        // runs from the last refill's start through the current refill's end. The
                        // base is widened by the lead days before the last refill starts.
                        overlapDays = lastRefillProperStartDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                            .getDifferenceInDays(loggedRefillProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()) + 1
                        // When current refill starts before the last refill then add the days
                        // between the current refill and previous refill start date
                        refillDays = lastRefillDays + currentLoggedRefillProperStartDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                            .getDifferenceInDays(lastRefillProperStartDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds())
                    } else {
                        refillDays = lastRefillDays.toLong()
                        overlapDays = 0L
                    }
                }
            }
        } else {
            refillDate = loggedRefillProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
            refillDays = loggedRefillDays.toLong()
            overlapDays = 0L
        }

        val refillData = getRefillOutput(
            refillInputModel,
            refillDate,
            refillDays,
            overlapDays,
            currentProperDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        )
        return refillData
    }

    /**
     * Returns 0 whenever no reminder is set or reminderTime is null. Callers treat 0 as "no
     * reminder".
     */
    private fun getReminderDateTime(refillInputModel: RefillInputModel, refillEndDate: Long): Long {
        // The reminder keeps the hour and minute of reminderTime on a date derived from refillEndDate
         if(refillInputModel.reminderTime == null || !refillInputModel.isReminderAdded) return 0
        // The reminder date is refillEndDate moved back by remindMeBeforeDays minus 2. With
        // remindMeBeforeDays = 3, that is one day before the end date. A value below 2 moves the
        // date forward instead.
        val remindDate = (refillEndDate.minusDays(refillInputModel.remindMeBeforeDays - 2))
        val reminderTime = refillInputModel.reminderTime
        var refillReminderTime: Long = 0

        // This re-checks the early-return guard so that the smart cast lets reminderTime be used
        // as non-null.
        if (refillInputModel.isReminderAdded && reminderTime != null) {
            val loggedReminderProperDateTime = reminderTime
                .toLocalDateTime()

            //Remind Date
            val properReminderDateTime: LocalDateTime =
                remindDate.toLocalDate().atTime(
                        loggedReminderProperDateTime.hour,
                                loggedReminderProperDateTime.minute)

            refillReminderTime = properReminderDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        }

        return refillReminderTime
    }

    private fun getRefillOutput(
        refillInputModel: RefillInputModel,
        refillDate: Long,
        refillDays: Long,
        overlappingDays: Long,
        currentRefillLoggedDate: Long
    ): RefillOutputModel {

        // The total counts overlap twice on purpose. Days still left from the previous supply
        // extend the new one, so the end date moves by the same amount.
        val actualRefillTotalDays = refillDays + overlappingDays

        // refill end date moved by the overlapping days
        val refillEndDate = refillDate.addDays(overlappingDays.toInt())

        // Inclusive day count, clamped at zero below. This matches getUpdatedRefillSupply.
        val daysLeft = currentRefillLoggedDate.getDifferenceInDays(refillEndDate) + 1
        val properDaysLeft: Long = if (daysLeft >= 0) daysLeft else 0

        // Remind Me Date Time
        val reminderDateTime = getReminderDateTime(refillInputModel, refillEndDate)

        // Progress is computed with Long integer division before the conversion to Float. For
        // example, 10 days left out of 30 gives 33.0, not 33.33. A zero total gives 0.
        return RefillOutputModel(
            actualRefillTotalDays,
            properDaysLeft,
            refillEndDate,
            if (actualRefillTotalDays == 0L) 0f else ((properDaysLeft.times(100)) / actualRefillTotalDays).toFloat(),
            refillInputModel.isReminderAdded,
            reminderDateTime
        )
    }

    private fun getRefillEndDate(refillDetails: RefillDetails, refillLoggedDate: Long): Long {
        val currentRefillLoggedDate = refillLoggedDate
        val refillStartDate = getRefillStartDate(
            refillDetails.lastRefill,
            refillDetails.lastRefillUnit,
            currentRefillLoggedDate
        )

        val refillDays = getRefillDays(refillDetails.refillDuration, refillDetails.refillDurationUnit)

        // The start day counts as day one. A 30-day refill starting on the 1st therefore ends on
        // the 30th.
        val daysToBeAdded = refillDays - 1

        return refillStartDate.addDays(daysToBeAdded)
    }

    /**
     * DAY and WEEK treat lastRefill as an offset counted back from currentDateTime. For example,
     * WEEK with 3 means 21 days earlier. DATE treats lastRefill as the start epoch itself.
     */
    private fun getRefillStartDate(
        lastRefill: Long,
        refillUnit: RefillDurationType,
        currentDateTime: Long
    ): Long {
        var refillDate = lastRefill

        when (refillUnit) {

            RefillDurationType.DATE -> {
                // lastRefill already holds the start date
            }
            RefillDurationType.DAY -> {
                refillDate = currentDateTime.minusDays(lastRefill.toInt())
            }
            RefillDurationType.WEEK -> {
                refillDate = currentDateTime.minusDays(lastRefill.toInt() * Constant.NO_OF_WEEK_DAYS)
            }
        }

        return refillDate
    }


    /**
     * DATE yields 0 days, so the end date for a DATE-unit duration works out to the start date
     * minus one day. A WEEK value of 2 gives 14 days.
     */
    private fun getRefillDays(refillDuration: Long, refillUnit: RefillDurationType): Int {
        return when (refillUnit) {
            RefillDurationType.DATE -> {
                return 0
            }
            RefillDurationType.DAY -> {
                return refillDuration.toInt()
            }
            RefillDurationType.WEEK -> {
                val days = refillDuration.toInt()
                days.times( Constant.NO_OF_WEEK_DAYS)
            }
            else -> 0
        }
    }

}
