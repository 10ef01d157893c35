/*
 * Collects small helpers: a list filter that drops false entries and casts the rest without
 * checking, and two conversions that pass an instant through the system default time zone and
 * return epoch milliseconds.
 */
package com.priveren.digh.ltshared.utility

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object Utils {

    // Drops every element equal to false
    @Suppress("UNCHECKED_CAST")
    fun <T> List<Any>.getFilteredList(): List<T> =
        filter { (it != false) } as List<T>

    fun getCurrentDate():Long{
        return  Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    }

    /**
     * Same path as getCurrentDate, applied to the given epoch milliseconds instead of now.
     */
    fun getEpocDateFromTimeZone(epocDate: Long): Long{
        return Instant.fromEpochMilliseconds(epocDate).toLocalDateTime(TimeZone.currentSystemDefault()).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    }

}
