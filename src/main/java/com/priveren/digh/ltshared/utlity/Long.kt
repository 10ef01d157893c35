package com.priveren.digh.ltshared.utlity

import com.priveren.digh.ltshared.medical.dosage.DosageProvider

import kotlinx.serialization.json.Json

import zg.b_2
import zg.d_2
import zg.e_2
import zg.g_2
import zg.h_2
import zg.j_2
import zg.l_2
import zg.m_2

private val json = Json { c(true) }

/**
 * Throws NullPointerException when numberOfDays is null; the !! applies to every add/minus helper
 * here.
 */
fun Long.minusDays(numberOfDays: Int?): Long =
    e_2.b(toInstant(), numberOfDays!!, b_2.Companion.a(), l_2.Companion.a()).j()

fun Long.addDays(numberOfDays: Int?): Long =
    e_2.c(toInstant(), numberOfDays!!, b_2.Companion.a(), l_2.Companion.a()).j()

fun Long.addHours(noOfHours: Int?): Long =
    e_2.c(toInstant(), noOfHours!!, b_2.Companion.b(), l_2.Companion.a()).j()

fun Long.addMinutes(noOfHours: Int?): Long =
    e_2.c(toInstant(), noOfHours!!, b_2.Companion.c(), l_2.Companion.a()).j()

fun Long.addMonths(noOfMonths: Int?): Long =
    e_2.c(toInstant(), noOfMonths!!, b_2.Companion.d(), l_2.Companion.a()).j()

/**
 * Treats the receiver as epoch milliseconds.
 */
private fun Long.toInstant(): d_2 = d_2.Companion.b(this)

/**
 * Keeps only the calendar date of toLocalDateTime, dropping the time of day.
 */
fun Long.toLocalDate(): g_2 {
    val dateTime = toLocalDateTime()
    return g_2(dateTime.k(), dateTime.i(), dateTime.d())
}

fun Long.toLocalDateTime(): j_2 = m_2.b(toInstant(), l_2.Companion.a())

fun Long.addYears(noOfYears: Int?): Long =
    e_2.c(toInstant(), noOfYears!!, b_2.Companion.e(), l_2.Companion.a()).j()

fun Long.getMonth(timeZoneID: String): String =
    m_2.b(toInstant(), l_2.Companion.b(timeZoneID)).h().toString().plus(" ").plus(
        m_2.b(toInstant(), l_2.Companion.b(timeZoneID)).k()
    )

/**
 * periodUnit is matched case-insensitively against RegimenPeriodUnit; an unknown name makes
 * valueOf throw IllegalArgumentException.
 */
fun Long.getNextDose(periodUnit: String, period: Int): Long {
    val startTime = this
    // Stays 0 only if the when matches no branch.
    var nextDoseTime = 0L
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
    h_2.a(toLocalDate(), other.toLocalDate())

/**
 * Number of days from [other] to this date, both given as epoch milliseconds.
 */
fun Long.getDifferenceInDays(other: Long): Long =
    h_2.a(other.toLocalDate(), this.toLocalDate()).toLong()
