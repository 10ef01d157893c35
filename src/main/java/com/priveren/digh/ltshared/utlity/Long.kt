/*
 * Shifts epoch-millisecond timestamps by calendar units, and turns them into dates, month labels
 * and day counts. Each shift goes through a private conversion to an Instant, applies
 * kotlinx-datetime arithmetic in the system default time zone, and returns epoch milliseconds
 * again. getNextDose picks which of these shifts to apply from a text period unit.
 */
package com.priveren.digh.ltshared.utlity

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import com.priveren.digh.ltshared.medical.dosage.DosageProvider

import kotlinx.serialization.json.Json


private val json = Json { ignoreUnknownKeys = true }

/**
 * The !! throws a NullPointerException when the count is null, so a null argument fails rather
 * than leaving the time unchanged. The same holds for each add function below.
 */
fun Long.minusDays(numberOfDays: Int?): Long =
    toInstant().minus(numberOfDays!!, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toEpochMilliseconds()

fun Long.addDays(numberOfDays: Int?): Long =
    toInstant().plus(numberOfDays!!, DateTimeUnit.DAY, TimeZone.currentSystemDefault()).toEpochMilliseconds()

fun Long.addHours(noOfHours: Int?): Long =
    toInstant().plus(noOfHours!!, DateTimeUnit.HOUR, TimeZone.currentSystemDefault()).toEpochMilliseconds()

fun Long.addMinutes(noOfHours: Int?): Long =
    toInstant().plus(noOfHours!!, DateTimeUnit.MINUTE, TimeZone.currentSystemDefault()).toEpochMilliseconds()

fun Long.addMonths(noOfMonths: Int?): Long =
    toInstant().plus(noOfMonths!!, DateTimeUnit.MONTH, TimeZone.currentSystemDefault()).toEpochMilliseconds()

private fun Long.toInstant(): Instant = Instant.fromEpochMilliseconds(this)

/**
 * Drops the time of day, so two timestamps on the same local day give equal dates.
 */
fun Long.toLocalDate(): LocalDate {
    val dateTime = toLocalDateTime()
    return LocalDate(dateTime.year, dateTime.monthNumber, dateTime.dayOfMonth)
}

fun Long.toLocalDateTime(): LocalDateTime = toInstant().toLocalDateTime(TimeZone.currentSystemDefault())

fun Long.addYears(noOfYears: Int?): Long =
    toInstant().plus(noOfYears!!, DateTimeUnit.YEAR, TimeZone.currentSystemDefault()).toEpochMilliseconds()

/**
 * Builds the month's enum name, a space, then the year, as read in the given zone. An unknown zone
 * ID makes TimeZone.of throw.
 */
fun Long.getMonth(timeZoneID: String): String =
    toInstant().toLocalDateTime(TimeZone.of(timeZoneID)).month.toString().plus(" ").plus(
        toInstant().toLocalDateTime(TimeZone.of(timeZoneID)).year
    )

/**
 * Adds one period to this start time. For example, "hour" with 8 adds eight hours. A DAY step
 * keeps the local clock time across a daylight-saving change, so it may be 23 or 25 hours long.
 */
fun Long.getNextDose(periodUnit: String, period: Int): Long {
    val startTime = this
    var nextDoseTime = 0L
    // valueOf throws IllegalArgumentException if the uppercased text names no enum constant.
    val regimenPeriodUnit = DosageProvider.RegimenPeriodUnit.valueOf(periodUnit.uppercase())
    when (regimenPeriodUnit) {
        DosageProvider.RegimenPeriodUnit.HOUR -> {
            nextDoseTime = startTime.addHours(period)
        }
        DosageProvider.RegimenPeriodUnit.DAY -> nextDoseTime = startTime.addDays(period)
        DosageProvider.RegimenPeriodUnit.MONTH -> nextDoseTime = startTime.addMonths(period)
    }

    return nextDoseTime
}

/**
 * Number of days from this date to [other], both given as epoch milliseconds.
 * @return int days between the two dates
 */
fun Long.getDaysBetweenDates(other: Long): Int =
    toLocalDate().daysUntil(other.toLocalDate())

/**
 * Number of days from [other] to this date, both given as epoch milliseconds.
 */
fun Long.getDifferenceInDays(other: Long): Long =
    other.toLocalDate().daysUntil(this.toLocalDate()).toLong()
