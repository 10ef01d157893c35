package com.priveren.vc.common.extensions

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** This instant (epoch millis) in the device's zone. */
fun Long.toZonedDateTime(): ZonedDateTime = toZonedDateTime2

/** This instant (epoch millis), in the device's zone, written with [pattern] in [locale]. */
fun Long.formatMillis(pattern: String, locale: Locale): String =
    DateTimeFormatter.ofPattern(pattern, locale).format(toZonedDateTime())

/** This date and time written with [pattern] (as [formatZoned]). */
fun ZonedDateTime.formatDate(pattern: String): String = formatZoned(pattern)

/** The day of this instant (epoch millis) in the device's zone, the form a date picker opens on. */
fun Long.toPickerDate(): LocalDate = toLocalDate2
