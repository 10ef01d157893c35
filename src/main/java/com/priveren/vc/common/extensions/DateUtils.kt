/*
 * Converts between epoch milliseconds, java.time values and text, mostly in the device's system
 * zone, and builds week and month ranges, week labels and date picker validators. Parsed or
 * computed temporals usually become millis either through the shared epochMillisQuery or through
 * toInstant().toEpochMilli(), and both give the same number. Results depend on
 * ZoneId.systemDefault() and on the clock at the moment of the call, so two calls can disagree
 * across midnight or a zone change. Several parsers return the current date or time instead of
 * throwing on a DateTimeParseException, so a caller cannot tell bad input from "now". The
 * DateUtils object at the end exposes the same functions as member calls, taking the receiver as
 * the first argument, plus a set of alias names.
 */
package com.priveren.vc.common.extensions

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.priveren.vc.common.enums.DateComparatorType
import com.priveren.digh.ltshared.enum_.Interval
import app.layouts.AppLocales
import java.text.ParseException
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalAdjusters
import java.time.temporal.TemporalQuery
import java.util.Locale
import kotlin.math.abs
import app.events2.DateConstraint
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import timber.log.Timber

/**
 * Read once when this file's top-level values are first initialized; the functions that use it
 * keep this value even if AppLocales.LOCALE later returns another, unlike the functions that read
 * AppLocales.LOCALE on every call.
 */
private val locale: Locale = AppLocales.LOCALE
/**
 * One shared query object, reused by every millis conversion here; it only works on temporals that
 * carry an instant, such as ZonedDateTime, OffsetDateTime or Instant, and a LocalDate or
 * LocalDateTime makes it throw UnsupportedTemporalTypeException.
 */
private val epochMillisQuery: TemporalQuery<Long> = TemporalQuery<Long> { epochMillis(it) }

/**
 * get model date to ISO date string
 * from epoch milli second
 */
fun Long?.toDateString(): String? = this?.toLocalDate2?.startOfDayInstant?.toIsoDate(0)

/**
 * epoch millis to Instant, or now when null
 */
fun Long?.toInstant(): Instant = this?.let(Instant::ofEpochMilli) ?: Instant.now()
/**
 * Shifts the instant itself, not its zone: an offset of 60 moves 10:00 UTC to 11:00 UTC, so that a
 * later UTC or system-zone format shows the shifted wall time.
 */
fun Instant.plusTimezoneOffset(timezoneOffset: Int): Instant = plus(timezoneOffset.toLong(), ChronoUnit.MINUTES)
val Long.toZonedDateTime2: ZonedDateTime get() = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
/**
 * The non-null receiver resolves to the Long? toInstant extension, which here always takes the
 * Instant.ofEpochMilli path and never falls back to now.
 */
val Long.toLocalDate2: LocalDate get() = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
val Long.toLocalTime2: LocalTime get() = toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
val ZonedDateTime.truncateToDay: ZonedDateTime get() = this.truncatedTo(ChronoUnit.DAYS)
/**
 * atStartOfDay gives the first valid local time of the day, which is later than 00:00 on a day
 * whose midnight falls in a daylight saving gap.
 */
val LocalDate.startOfDayInstant: Instant get() = this.atStartOfDay(ZoneId.systemDefault()).toInstant()

/**
 * LocalTime.MAX is 23:59:59.999999999, and toEpochMilli drops the nanoseconds, so the result is
 * the last millisecond of the local day, ending in 999.
 */
val Long.endOfDayMillis: Long
    get() = toInstant().atZone(ZoneId.systemDefault()).with(LocalTime.MAX).toInstant().toEpochMilli()

fun LocalDateTime.toSystemInstant(): Instant = this.atZone(ZoneId.systemDefault()).toInstant()

/**
 * noon of the last day of next year in epoch millis
 */
fun lastDayOfNextYearNoonMillis(): Long {
    // Midnight on the last day of next year in the system zone; noonMillisInZone then moves it to
    // 12:00 of that same day, so the midnight is only an intermediate step.
    val lastDayOfNextYear = LocalDate.now().plusYears(1).with(TemporalAdjusters.lastDayOfYear()).atStartOfDay()
    return lastDayOfNextYear.toSystemInstant().toEpochMilli().noonMillisInZone()
}

/**
 * Adds the constraint's amount in calendar units to the current zoned time and keeps the time of
 * day; plusMonths and plusYears clamp to the month's end, so the 31st plus one month lands on the
 * last day of a shorter month. A unit equal to none of the four Interval ids takes the else
 * branch.
 */
fun futureDateToMillis(futureDateObject: DateConstraint?): Long {
    val selectedDate = when (futureDateObject?.unit) {
        Interval.YEAR.id -> {
            val currentDate = ZonedDateTime.now()
            currentDate.plusYears(futureDateObject!!.amount.toLong())
        }

        Interval.MONTH.id -> {
            val currentDate = ZonedDateTime.now()
            currentDate.plusMonths(futureDateObject!!.amount.toLong())
        }

        Interval.WEEK.id -> {
            val currentDate = ZonedDateTime.now()
            currentDate.plusWeeks(futureDateObject!!.amount.toLong())
        }

        Interval.DAY.id -> {
            val currentDate = ZonedDateTime.now()
            currentDate.plusDays(futureDateObject!!.amount.toLong())
        }

        else -> {
            null
        }
    }

    // 0 is the result whenever no unit matched, so callers see epoch zero rather than null.
    return selectedDate?.toInstant()?.toEpochMilli() ?: 0
}

/**
 * Compares year and day of year after placing both values in the same zone. A null timestamp is
 * treated as epoch 0, and a timezone string that is not a valid zone id makes ZoneId.of throw.
 */
fun Long.isSameDayMillis(timestamp: Long?, timezone: String? = null): Boolean {
    val currentDay = Instant.ofEpochMilli(this)
        .atZone(if (timezone == null) ZoneId.systemDefault() else ZoneId.of(timezone))
    val compareDay = Instant.ofEpochMilli(timestamp ?: 0)
        .atZone(if (timezone == null) ZoneId.systemDefault() else ZoneId.of(timezone))
    return currentDay.dayOfYear == compareDay.dayOfYear && currentDay.year == compareDay.year
}

/**
 * With isMidnight, days are calendar days in the system zone and the result is truncated to local
 * midnight. Without it, days are exact 86,400,000 ms blocks, so across a daylight saving change
 * the local clock time of the result moves by an hour.
 */
fun Long.plusDaysMillis(days: Int, isMidnight: Boolean = false): Long {
    return if (isMidnight) {
        Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .plusDays(days.toLong())
            .truncatedTo(ChronoUnit.DAYS)
            .query(epochMillisQuery)
    } else {
        Instant.ofEpochMilli(this)
            .plus(Duration.ofDays(days.toLong()))
            .toEpochMilli()
    }
}

/**
 * Calendar days in the system zone, keeping the wall-clock time; any exception is logged and
 * turned into 0, which callers cannot tell apart from epoch zero.
 */
fun Long.minusDaysMillis(days: Int): Long {
    return try {
        Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .minusDays(days.toLong())
            .query(epochMillisQuery)
    } catch (e: Exception) {
        Timber.e(e)
        0L
    }
}

/**
 * Compares the receiver's own year and day of year, read in its own zone, with those of now in the
 * system zone.
 */
val ZonedDateTime.isToday: Boolean
    get() {
        val now = ZonedDateTime.now()
        return now.dayOfYear == this.dayOfYear && now.year == this.year
    }

fun Long.startOfDayMillis(): Long = toInstant().atZone(ZoneId.systemDefault()).with(LocalTime.MIN).toInstant().toEpochMilli()
fun Long.noonMillisInZone(zone: String? = null): Long = toInstant().atZone(if (zone != null) ZoneId.of(zone) else ZoneId.systemDefault()).with(LocalTime.NOON).toInstant().toEpochMilli()
fun Long.yearOf(): Int = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).year

/**
 * Keeps the receiver's local date in the system zone and replaces its time of day with the current
 * hour, minute, second and nanosecond.
 */
fun Long.withCurrentTime(): Long {
    val zonedDateTime = toZonedDateTime2
    val current = ZonedDateTime.now()
    return zonedDateTime.withHour(current.hour)
        .withMinute(current.minute)
        .withSecond(current.second)
        .withNano(current.nano)
        .query(epochMillisQuery)
}

/**
 * Integer division truncates toward zero: a difference of 129,600,000 ms (36 hours) gives 1, and
 * -129,600,000 gives -1.
 */
fun daysBetween(startTime: Long, endTime: Long): Long {
    val millisPerDay = 24 * 3600 * 1000
    val days = (endTime - startTime) / millisPerDay
    return if (days <= 0) days % millisPerDay else days
}

/**
 * Both ends are reduced to local dates in their own zones, and then one label is made every 7 days
 * from the start. The count is days/7 + 1, so ends 30 days apart give 4 + 1 = 5 labels: the start
 * and the start plus 7, 14, 21 and 28 days.
 */
fun getWeekListBetweenMonth(pair: Pair<ZonedDateTime, ZonedDateTime>): List<String> {
    val weekLabels = mutableListOf<String>()

    // Parse the input dates
    val startDate = LocalDate.parse(pair.first.formatZoned("yyyy-MM-dd"))
    // Round-trips through yyyy-MM-dd text so that only each value's own calendar date is kept and
    // the time and zone are dropped.
    val endDate = LocalDate.parse(pair.second.formatZoned("yyyy-MM-dd"))

    // Reset the list of labels
    weekLabels.clear()

    // An end 1 to 6 days before the start still gives one label, and 7 to 13 days before gives
    // none; from 14 days before, the count is negative and take throws IllegalArgumentException.
    val duration = ChronoUnit.DAYS.between(startDate, endDate)

    // Iterate through the dates in steps of 7 days (weekly intervals)
    generateSequence(seed = startDate) { it.plusWeeks(1) }
        .take((duration / 7 + 1).toInt())
        .forEach {
            // ofPattern without a locale uses the JVM's default format locale; "M/dd" gives an
            // unpadded month and a two-digit day.
            weekLabels.add(it.format(DateTimeFormatter.ofPattern("M/dd")))
        }

    return weekLabels
}

/**
 * "d" gives the day of month without padding, read in the system zone and the default locale.
 */
fun Long.dayOfMonth(): String {
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("d"))
}

/**
 * "MMM" gives the short month text of the default locale, so the text varies with the device
 * language.
 */
fun Long.monthAbbreviation(): String {
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMM"))
}

/**
 * "MMMM" gives the full month name in the default locale.
 */
fun Long.monthName(): String {
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MMMM"))
}

/**
 * Sunday-to-Saturday week range, `previous` weeks apart from the current week, in UTC
 */
fun weekRange(previous: Long): Pair<ZonedDateTime, ZonedDateTime> {
    // current day
    val current = ZonedDateTime.now()

    // Today's date in the system zone, taken by formatting the instant as yyyy-MM-dd and parsing
    // it back.
    val now = LocalDate.parse(current.toInstant().toIsoDate(0))
    // Moves forward previous weeks and then to the next-or-same Saturday.
    val endOfWeek = now.plusWeeks(previous).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
    // Moves back previous weeks and then to the previous-or-same Sunday, so a Sunday stays put.
    val startOfWeek = now.minusWeeks(previous).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    // Each bound is 00:00 UTC of its date, so the end is the start of Saturday rather than its
    // end.
    val startDate = startOfWeek.atStartOfDay(ZoneOffset.UTC)
    val endDate = endOfWeek.atStartOfDay(ZoneOffset.UTC)
    // The Saturday that closes the week beginning at startOfWeek.
    val endCurrentWeek = startOfWeek.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).atStartOfDay(ZoneOffset.UTC)

    var pair: Pair<ZonedDateTime, ZonedDateTime>
    // With previous 0, each branch below assigns startDate to endDate: this week's Sunday to
    // Saturday. On a Wednesday that is the Sunday three days back and the Saturday three days
    // ahead.
    if (previous.toInt() == 0){
        pair = if (endDate.isSameMonth(startDate)) {
            startDate to endDate
        }else{
            startDate to endDate
        }
        if (!startDate.isSameYear(endCurrentWeek)){
            if (endDate.isSameYear(current)){
                pair = startDate to endDate
            }
        }
    }else {
        // Every branch here and in the two checks below assigns startDate to endCurrentWeek, so a
        // nonzero previous gives Sunday to Saturday of the week that many weeks back.
        pair = if (endCurrentWeek.isSameYear(startDate) && startDate.isSameYear(current)){
            if (endCurrentWeek.isSameMonth(startDate)) {
                startDate to endCurrentWeek
            } else {
                startDate to endCurrentWeek
            }
        } else{
            startDate to endCurrentWeek
        }
        if (!startDate.isSameYear(endCurrentWeek)){
            if (endCurrentWeek.isSameYear(current)){
                pair = startDate to endCurrentWeek
            }
        }
        if (!startDate.isSameYear(endCurrentWeek)){
            if (!endCurrentWeek.isSameYear(current)){
                pair = startDate to endCurrentWeek
            }
        }
    }

    return pair
}

/**
 * Returns the first and last day of the month previous months back, each at 00:00 UTC. A 30-day
 * month gives day 1 and day 30. Clamping by minusMonths cannot matter, because the day is then set
 * to 1.
 */
fun monthRange(previous: Long): Pair<ZonedDateTime, ZonedDateTime> {
    // first day of the month `previous` months ago
    val then = LocalDateTime.now().minusMonths(previous).atZone(ZoneId.systemDefault()).withDayOfMonth(1)

    // struct date to get correctly last day of month
    val startDate = LocalDate.parse(then.toInstant().toIsoDate(0))
    // lastDayOfMonth takes leap years and month lengths into account, which is why a LocalDate is
    // built first.
    val endDate = startDate.with(TemporalAdjusters.lastDayOfMonth())

    // start of both days in UTC
    val dayFrom = startDate.atStartOfDay(ZoneOffset.UTC)
    val dayTo = endDate.atStartOfDay(ZoneOffset.UTC)
    // The upper bound is the start of the last day, not its end.
    return Pair(dayFrom, dayTo)
}

/**
 * days between epoch milli second and now
 */
fun Long.daysSince(): Int {
    // DAYS.between counts only complete days between local date-times, so 36 hours ago gives 1.
    val gmtDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault())
    val now = ZonedDateTime.now()
    val days = ChronoUnit.DAYS.between(gmtDate, now)
    // abs makes a future timestamp give a positive count as well.
    return abs(days).toInt()
}

/**
 * format instant to string with optional offset
 */
fun Instant.formatInstantWithOffset(format: String, offset: ZoneOffset?): String = (offset?.let {
    // With an offset, the wall time at that fixed offset; without one, the system zone. In both
    // cases the pattern is applied in the default locale.
    atOffset(offset).toZonedDateTime()
} ?: atZone(ZoneId.systemDefault())).format(DateTimeFormatter.ofPattern(format))

/**
 * get ISO Date string with timezone adjustment
 * from instant and offsetMin
 */
fun Instant.toIsoDate(offsetMin: Int): String = plusTimezoneOffset(offsetMin).formatInstantWith("yyyy-MM-dd")

/**
 * format epoch millis in the system zone to string of time
 */
fun Long.formatMillisAs(timeFormat: String): String {
    val date = toZonedDateTime2
    // Uses AppLocales.LOCALE as read on each call, not the file's snapshot.
    return DateTimeFormatter.ofPattern(timeFormat, AppLocales.LOCALE).format(date)
}

/**
 * format instant to string with format
 */
fun Instant.formatInstantWith(format: String): String = DateTimeFormatter.ofPattern(format).format(atZone(ZoneId.systemDefault()))

/**
 * format instant to string in UTC
 */
fun Instant.formatUtc(timeFormat: String): String {
    // Wall time in UTC, whatever the system zone is.
    return DateTimeFormatter.ofPattern(timeFormat).format(
        atZone(ZoneId.of("UTC"))
    )
}

/**
 * parse date string to epoch millis at start of day in the system zone
 */
fun String.parseEpochMillis(dateFormat: String): Long {
    // The pattern must yield a full year, month and day, or LocalDate.from throws
    // DateTimeException; any time fields in the text are ignored.
    val formatter = DateTimeFormatter.ofPattern(dateFormat, locale)
    val date = LocalDate.from(formatter.parse(this))
    val time = LocalTime.of(0, 0)
    // Midnight in the system zone; ZonedDateTime.of moves it forward if midnight falls in a
    // daylight saving gap.
    return ZonedDateTime.of(date, time, ZoneId.systemDefault()).toInstant().toEpochMilli()
}

/**
 * parse ISO instant string shifted by offsetMin into ZonedDateTime in the system zone
 */
fun String.parseZonedDateTime(dateFormat: String, offsetMin: Int): ZonedDateTime = Instant.parse(this)
        .plusTimezoneOffset(offsetMin)
        .formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .let { it ->
            val date = LocalDate.from(DateTimeFormatter.ofPattern(dateFormat, locale).parse(it))
            // The text given to both parsers is always the UTC form yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
            // built above, so dateFormat has to parse that exact layout. With an instant of 10:00
            // UTC and offsetMin -300, it reads 05:00 and becomes 05:00 in the system zone.
            val time = LocalTime.from(DateTimeFormatter.ofPattern(dateFormat, locale).parse(it))
            ZonedDateTime.of(date, time, ZoneId.systemDefault()).toInstant().atZone(ZoneId.systemDefault())
        }

/**
 * parse ZonedDateTime in UTC, or now when parsing fails
 */
fun String.parseUtcDateTime(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): ZonedDateTime {
    // withZone supplies UTC as the zone, because the quoted 'Z' in the default pattern is literal
    // text and not parsed as an offset.
    val utcZoneId = ZoneId.of("UTC")
    return try{
        ZonedDateTime.parse(this, DateTimeFormatter.ofPattern(dateFormat).withZone(utcZoneId))
    } catch(e: DateTimeParseException) {
        // On failure the fallback is now in the system zone, not in UTC.
        ZonedDateTime.now()
    }

}

/**
 * parse LocalDate from string
 */
fun String.parseLocalDate(dateFormat: String): LocalDate {
    // Only a DateTimeParseException is caught; the fallback is today's date.
    val formatter = DateTimeFormatter.ofPattern(dateFormat, AppLocales.LOCALE)
    return try{
        LocalDate.parse(this, formatter)
    } catch(e: DateTimeParseException) {
        LocalDate.now()
    }
}

/**
 * parse a date like "January 5, 2024", or null when blank
 */
fun parseMonthDayYear(date: String): LocalDate? {
    // Blank text gives null; any other text that does not match "MMMM d, yyyy" throws, because
    // nothing is caught.
    if (date.isBlank()) {
        return null
    }
    // Month names are matched in the file's snapshot locale.
    return LocalDate.parse(date, DateTimeFormatter.ofPattern("MMMM d, yyyy", locale))
}

/**
 * parse ZonedDateTime with start day from string
 */
fun String.parseStartOfDay(dateFormat: String): ZonedDateTime {
    // The formatter has no explicit locale, so month or day names are read in the default locale.
    val formatter = DateTimeFormatter.ofPattern(dateFormat)
    return try {
        // Midnight in the system zone, or the first valid time if midnight is skipped.
        LocalDate.parse(this, formatter).atStartOfDay(ZoneId.systemDefault())
    } catch (e: DateTimeParseException) {
        ZonedDateTime.now()
    }

}

/**
 * parse ISO instant string with offsetMin correction to epoch millis at noon
 */
fun String.parseNoonMillis(dateFormat: String, offsetMin: Int): Long {
    // Takes the shifted date and time from parseZonedDateTime and keeps only its date, at 12:00 in
    // the system zone.
    return parseZonedDateTime(dateFormat, offsetMin)
        .with(LocalTime.NOON)
        .toInstant()
        .toEpochMilli()
}

/**
 * extract LocalDate as zoned start of day and end of day in epoch millis
 */
fun LocalDate.dayBoundsMillis(): Pair<Long, Long> {
    // The first instant of this date in the system zone.
    val zonedDateTime = ZonedDateTime.of(this, LocalTime.MIN, ZoneId.systemDefault())
    val startOfDay = zonedDateTime
        .query(epochMillisQuery)
    // The next local midnight minus 1 ms, so on a 23-hour daylight saving day the span is 23 hours
    // minus 1 ms.
    val endOfDay = zonedDateTime
        .plusDays2(1)
        .query(epochMillisQuery) - 1L

    return Pair(startOfDay, endOfDay)
}

/**
 * offset from UTC in minutes in the system zone
 */
val Instant.timezoneOffsetMinutes: Int
    get() =
        atZone(ZoneId.systemDefault()).offset.totalSeconds / 60

/**
 * parse string of Time
 */
fun String.formatTimeString(dateFormat: String): String {
    // Expects text like "9:05 PM": the hour comes before the colon, and the minute is the part
    // after it up to the first space.
    val tempTime = this.split(":")
    val hour = tempTime.getOrNull(0)?.toInt() ?: 0
    // Anything after the space, such as an AM/PM marker, is dropped, so "9:05 PM" becomes 09:05
    // under "HH:mm".
    val min = tempTime.getOrNull(1)?.split(" ")?.getOrNull(0)?.toInt() ?: 0
    // A missing piece defaults to 0, but an empty or non-numeric piece throws
    // NumberFormatException, and an hour above 23 or a minute above 59 throws DateTimeException.
    return LocalTime.of(hour, min).format(DateTimeFormatter.ofPattern(dateFormat))
}

/**
 * format epoch millis with locale in the system zone
 */
fun Long.formatMillisLocalized(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'", locale: Locale = AppLocales.DATE_TIME_LOCALE): String {
    // Takes the locale as a parameter and defaults to AppLocales.DATE_TIME_LOCALE; the output is
    // system-zone wall time.
    val formatter = DateTimeFormatter.ofPattern(dateFormat, locale).withZone(ZoneId.systemDefault())
    return try {
        Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault()).format(formatter)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * format instant with locale in the system zone
 */
fun Instant.formatInstantLocalized(dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'", locale: Locale = AppLocales.LOCALE): String {
    // Same as formatMillisLocalized but starts from an Instant, with AppLocales.LOCALE as the
    // default locale.
    val formatter = DateTimeFormatter.ofPattern(dateFormat, locale).withZone(ZoneId.systemDefault())
    return try {
        this.atZone(ZoneId.systemDefault()).format(formatter)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * format epoch millis string in the given zone
 */
fun String.formatMillisStringInZone(zoneId: ZoneId, dateFormat: String): String {
    // The string must hold a whole number of millis; anything else makes toLong throw
    // NumberFormatException.
    return DateTimeFormatter
        .ofPattern(dateFormat, locale)
        .format(Instant.ofEpochMilli(this.toLong()).atZone(zoneId))
}

/**
 * format epoch millis in the system zone
 */
fun Long.formatEpochMillis(dateFormat: String): String {
    // Formats in the system zone with the file's snapshot locale.
    val formatter = DateTimeFormatter.ofPattern(dateFormat, locale)
    return try {
        Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(formatter)
    } catch (e: ParseException) {
        ""
    }
}

/**
 * format ZonedDateTime
 */
fun ZonedDateTime.formatZoned(timeFormat: String): String = DateTimeFormatter.ofPattern(timeFormat, AppLocales.LOCALE).format(this)

/**
 * format ZonedDateTime with a formatter set to the system zone
 */
fun ZonedDateTime.formatInSystemZone(format: String): String {
    // The formatter's override zone converts the value to the system zone before formatting, so a
    // UTC value is shown at local wall time.
    val formatter = DateTimeFormatter.ofPattern(format, AppLocales.LOCALE).withZone(ZoneId.systemDefault())
    return this.format(formatter)
}

/**
 * get current unix epoch in milli second minus 1 sec
 */
val oneSecondAgoMillis: Long
    get() {
        // Computed anew on every read.
        return ZonedDateTime.now().minusSeconds(1).toInstant().toEpochMilli()
    }

/**
 * format hour and minute with format
 */
fun formatTime(hour: Int, min: Int, format: String): String = LocalTime.of(hour, min, 0, 0)
    .format(DateTimeFormatter.ofPattern(format))

/**
 * parse LocalDate to a string and add ordinal suffix
 */
fun String.formatWithOrdinalSuffix(dateFormat: String): String {
    // Falls back to the current date and time when the text is not yyyy-MM-dd.
    val date = this.parseLocalDateTime("yyyy-MM-dd")
    // 11, 12 and 13 fall into the else branch and get "th".
    val suffix = when (date.dayOfMonth) {
        1, 21, 31 -> "st"
        2, 22 -> "nd"
        3, 23 -> "rd"
        else -> "th"
    }
    val dateStr =
        if (date.year != ZonedDateTime.now().year) {
            // The pattern's output must contain a comma; the suffix goes right after the first
            // comma-separated piece, so "MMMM d, yyyy" gives the month, the day, the suffix, then
            // the comma and the year. Without a comma, yearSuffix[1] throws
            // IndexOutOfBoundsException.
            val yearSuffix = date.formatMonthDayYear(dateFormat).split(",")
            "${yearSuffix[0]}${suffix}${","}${yearSuffix[1]}"
        } else {
            // For the current year the suffix is appended to the whole formatted text.
            date.formatMonthDay(dateFormat) + suffix
        }
    return dateStr
}

/**
 * Expects a local date-time followed by an offset such as +05:30 or -03:00; any failure returns
 * defaultInstant, which is evaluated at call time.
 */
fun String.parseInstantWithOffset(
    format: String,
    defaultInstant: Instant = Instant.now()
): Instant {
    // Splits at the last '+' if there is one, otherwise at the last '-'. A string ending in Z, or
    // one with no offset, is therefore split inside the date, the offset part fails and the
    // default is returned.
    val offsetSymbol = if(this.contains("+")) {"+"} else {"-"}
    val (dtWithSeconds, offsetStr) = if (offsetSymbol == "+") {
        this.substringBeforeLast("+") to this.substringAfterLast("+")
    } else {
        this.substringBeforeLast("-") to this.substringAfterLast("-")
    }
    val test = DateTimeFormatter.ofPattern(format)
    return try {
         // ZoneOffset.of accepts forms such as +5, +05, +05:30 and +0530.
         val zoneOffset: ZoneOffset = ZoneOffset.of("$offsetSymbol$offsetStr")
         val dateTime = LocalDateTime.parse(dtWithSeconds, test)
         val dateTimeOffset = OffsetDateTime.of(dateTime, zoneOffset)
         dateTimeOffset.toInstant()
    } catch (e: Exception) {
        defaultInstant
    }
}

/**
 * The pattern must supply both the full date and a time, or LocalDate.from or LocalTime.from
 * throws; the wall time is then taken in the system zone.
 */
fun String.parseMillis(dateFormat: String): Long {
    return ZonedDateTime.of(
        LocalDate.from(
            DateTimeFormatter.ofPattern(dateFormat, locale).parse(this)
        ),
        LocalTime.from(
            DateTimeFormatter.ofPattern(dateFormat, locale).parse(this)
        ),
        ZoneId.systemDefault()
    ).toInstant()
        .toEpochMilli()
}

/**
 * Counts complete days between the two local date-times in the system zone, positive when other is
 * later: 23:00 to 01:00 the next day gives 0, and exactly 48 hours later gives 2.
 */
infix fun Long.compareDates(other: Long): Int {
    return kotlinx.datetime.Instant.fromEpochMilliseconds(this).daysUntil(
        kotlinx.datetime.Instant.fromEpochMilliseconds(other), TimeZone.currentSystemDefault()
    )
}

fun getEpochMillisQuery(): TemporalQuery<Long> = epochMillisQuery

/**
 * Seconds times 1000 plus the millisecond field: 1,700,000,000 s and 250 ms give
 * 1,700,000,000,250. Before 1970 the seconds are negative and the milliseconds are not, so -1 s
 * and 500 ms give -500.
 */
private fun epochMillis(temporal: TemporalAccessor) : Long {
    return (temporal.getLong(ChronoField.INSTANT_SECONDS) * 1000L).plus(temporal.getLong(ChronoField.MILLI_OF_SECOND))
}

/**
 * Calendar days that keep the local time of day; with isMidnight the result is then cut to local
 * midnight.
 */
fun ZonedDateTime.plusDays2(days: Int, isMidnight: Boolean = false): ZonedDateTime {
    return if (isMidnight) {
        this.plusDays(days.toLong()).truncateToDay
    } else {
        this.plusDays(days.toLong())
    }
}

/**
 * 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are not capped at 24, so 360,000 s
 * gives "100:00:00".
 */
fun formatDuration(timeInSeconds: Long): String {
    val secondsLeft = timeInSeconds.rem(60)
    val minutesLeft = timeInSeconds.rem(3600) / 60
    val hours = timeInSeconds / 3600
    val hourZero = if (hours < 10) "0" else ""
    val minuteZero = if (minutesLeft < 10) "0" else ""
    val secondsZero = if (secondsLeft < 10) "0" else ""
    return hourZero + hours.toString() + ":" + minuteZero + minutesLeft.toString() + ":" + secondsZero + secondsLeft.toString()
}

/**
 * Nulls are dropped, and an empty or all-null array gives null. OLDEST returns the earliest value
 * and any other type returns the latest; on ties both paths keep the first value seen.
 * ZonedDateTime ordering compares the instant first, then local time and zone, so equal instants
 * in different zones are not equal.
 */
fun selectDateByComparator(
    zonedDates: Array<ZonedDateTime?>,
    comparatorType: DateComparatorType = DateComparatorType.OLDEST
): ZonedDateTime? {
    return if (comparatorType == DateComparatorType.OLDEST) {
        val validDates = zonedDates.filterNotNull()
        validDates.reduceOrNull { smallest, current ->
            if (smallest > current) current else smallest
        }
    } else {
        var largestDate: ZonedDateTime? = null
        // Calculate the largest date from the array
        for (date in zonedDates.filterNotNull()) {
            if (largestDate == null || largestDate < date) {
                largestDate = date
            }
        }
        largestDate
    }
}

/**
 * Midnight today in the system zone, computed on each read.
 */
val startOfToday: ZonedDateTime get() = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)

/**
 * epoch millis at the start of today
 */
fun startOfTodayMillis(): Long = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).query(epochMillisQuery)

/**
 * epoch millis at the last millisecond of today
 */
fun endOfTodayMillis(): Long {
    // Like dayBoundsMillis: the next local midnight minus 1 ms.
    val startOfDay = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
    return startOfDay.plusDays2(1).query(epochMillisQuery) - 1L
}

/**
 * epoch millis at noon today
 */
fun todayNoonMillis(): Long = ZonedDateTime.now().with(LocalTime.NOON).toInstant().toEpochMilli()

/**
 * standard offset of the system zone at the given time, in milliseconds
 */
fun standardOffsetMillis(timestamp: Long): Long {
    // The standard offset leaves out daylight saving, so a zone at +01:00 standard time gives
    // 3,600,000 in summer too.
    val zoneId = ZoneId.systemDefault()
    return zoneId.rules.getStandardOffset(Instant.ofEpochMilli(timestamp)).totalSeconds.toLong() * 1000
}

/**
 * current offset of the system zone in minutes
 */
fun currentOffsetMinutes(): Int {
    val zoneId = ZoneId.systemDefault()
    // The offset actually in force now, including daylight saving: +05:30 gives 330.
    return (zoneId.rules.getOffset(Instant.now()).totalSeconds.toLong() / 60).toInt()
}

/**
 * Combines a lower and an upper Material date picker bound with allOf, so a day is selectable only
 * if both accept it. With isFromToday the lower bound is the current time and startDate is
 * ignored.
 */
fun createDateValidator(startDate: Long = 0, endDate: Long, isFromToday: Boolean = false): CalendarConstraints.DateValidator {
    val dateToValidate = DateValidatorPointForward.from(startDate)
    val dateToBeforeValidate = DateValidatorPointBackward.before(endDate)
    val listOfValidator = ArrayList<CalendarConstraints.DateValidator>()
    if (isFromToday) {
        listOfValidator.add(DateValidatorPointForward.now())
    } else {
        listOfValidator.add(dateToValidate)
    }
    listOfValidator.add(dateToBeforeValidate)
    return CompositeDateValidator.allOf(listOfValidator)
}

/**
 * Year and month are read in each value's own zone, with no conversion between the two.
 */
fun ZonedDateTime.isSameMonth(date: ZonedDateTime): Boolean {
    return this.isSameYear(date) && this.month == date.month
}

/**
 * Only the year fields are compared, each in its own zone.
 */
fun ZonedDateTime.isSameYear(date: ZonedDateTime): Boolean {
    return date.year == this.year
}

/**
 * Invalid text falls back to the current date and time before formatting.
 */
fun String.formatDateString(dateFormat: String): String {
    val instantDate = this.parseLocalDateTime("yyyy-MM-dd")
    val formattedDateString = DateTimeFormatter.ofPattern(dateFormat, AppLocales.LOCALE)
    return formattedDateString.format(instantDate)
}

/**
 * Compares the year and day of year, each read in its own zone.
 */
fun ZonedDateTime.isSameDay(date: ZonedDateTime): Boolean {
    return this.isSameYear(date) && this.dayOfYear == date.dayOfYear
}

/**
 * The pattern must describe a date only; the result is midnight of that date. On failure the
 * result is the current date and time, not midnight.
 */
fun String.parseLocalDateTime(dateFormat: String): LocalDateTime {
    val formatter = DateTimeFormatter.ofPattern(dateFormat, AppLocales.LOCALE)
    return try {
        val date = LocalDate.parse(this, formatter)
        date.atTime(LocalTime.MIN)
    } catch (e: DateTimeParseException) {
        LocalDateTime.now()
    }
}

/**
 * Formats in AppLocales.LOCALE as read on each call.
 */
fun LocalDate.formatLocalDate(format: String): String {
    return DateTimeFormatter.ofPattern(format, AppLocales.LOCALE).withZone(ZoneId.systemDefault()).format(this)
}

/**
 * Shares its body with formatMonthDay and formatLocalDateTime; all three use the file's snapshot
 * locale.
 */
fun LocalDateTime.formatMonthDayYear(monthDayFormat: String): String {
    return DateTimeFormatter.ofPattern(monthDayFormat, locale).format(this)
}

fun LocalDateTime.formatMonthDay(monthDayFormat: String): String {
    return DateTimeFormatter.ofPattern(monthDayFormat, locale).format(this)
}

fun LocalDateTime.formatLocalDateTime(dateFormat: String): String {
    return DateTimeFormatter.ofPattern(dateFormat, locale).format(this)
}

/**
 * Case-insensitive parsing in English accepts both "pm" and "PM" under a pattern such as "h:mm a";
 * on failure it returns the current time.
 */
fun String.parseLocalTime(dateFormat: String): LocalTime {
    val formatter = DateTimeFormatterBuilder().parseCaseInsensitive()
        .appendPattern(dateFormat).toFormatter(Locale.ENGLISH)
    return try {
        val time = LocalTime.parse(this, formatter)

        time
    } catch (e: DateTimeParseException) {
        LocalTime.now()
    }
}

/**
 * The current instant in millis; the zone does not affect the result.
 */
fun nowMillis(): Long = ZonedDateTime.now().toInstant().toEpochMilli()

/**
 * epoch millis of dateTime taken in UTC
 */
fun toUtcMillis(dateTime: LocalDateTime): Long {
    // Reads dateTime as a UTC wall time, whatever the system zone is.
    return ZonedDateTime.of(dateTime, ZoneId.of("UTC")).query(epochMillisQuery)
}

/**
 * epoch millis of this instant's wall time in the system zone, taken in UTC
 */
fun Long.toUtcMillis(): Long = toUtcMillis(LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault()))

/**
 * The date functions of this file under one name, for callers that write `DateUtils.f(receiver,
 * args)`: each member hands its first argument to the function above as the receiver.
 */
object DateUtils {
    // Each member below forwards to the top-level function or extension of the same purpose, so
    // any change belongs there.
    fun nowMillis(): Long = com.priveren.vc.common.extensions.nowMillis()
    fun currentOffsetMinutes(): Int = com.priveren.vc.common.extensions.currentOffsetMinutes()
    fun todayNoonMillis(): Long = com.priveren.vc.common.extensions.todayNoonMillis()
    // Exposed as a function so Java callers get a fresh value on each call.
    fun oneSecondAgoMillis(): Long = com.priveren.vc.common.extensions.oneSecondAgoMillis
    fun toUtcMillis(dateTime: LocalDateTime): Long = com.priveren.vc.common.extensions.toUtcMillis(dateTime)
    fun daysBetween(startTime: Long, endTime: Long): Long = com.priveren.vc.common.extensions.daysBetween(startTime, endTime)
    fun futureDateToMillis(futureDateObject: DateConstraint?): Long = com.priveren.vc.common.extensions.futureDateToMillis(futureDateObject)
    fun standardOffsetMillis(timestamp: Long): Long = com.priveren.vc.common.extensions.standardOffsetMillis(timestamp)
    fun weekRange(previous: Long): Pair<ZonedDateTime, ZonedDateTime> = com.priveren.vc.common.extensions.weekRange(previous)
    fun monthRange(previous: Long): Pair<ZonedDateTime, ZonedDateTime> = com.priveren.vc.common.extensions.monthRange(previous)
    fun getWeekListBetweenMonth(pair: Pair<ZonedDateTime, ZonedDateTime>): List<String> = com.priveren.vc.common.extensions.getWeekListBetweenMonth(pair)
    fun parseMonthDayYear(date: String): LocalDate? = com.priveren.vc.common.extensions.parseMonthDayYear(date)
    fun formatTime(hour: Int, min: Int, format: String): String = com.priveren.vc.common.extensions.formatTime(hour, min, format)
    fun getEpochMillisQuery(): TemporalQuery<Long> = com.priveren.vc.common.extensions.getEpochMillisQuery()
    // Without this name the property getter would compile to getEpochMillisQuery and clash with
    // the function above on the JVM.
    @get:JvmName("epochMillisQueryValue")
    val epochMillisQuery: TemporalQuery<Long> get() = com.priveren.vc.common.extensions.getEpochMillisQuery()
    fun createDateValidator(startDate: Long = 0, endDate: Long, isFromToday: Boolean = false): CalendarConstraints.DateValidator =
        com.priveren.vc.common.extensions.createDateValidator(startDate, endDate, isFromToday)
    fun selectDateByComparator(zonedDates: Array<ZonedDateTime?>, comparatorType: DateComparatorType = DateComparatorType.OLDEST): ZonedDateTime? =
        com.priveren.vc.common.extensions.selectDateByComparator(zonedDates, comparatorType)
    /** The oldest of the given dates (the first logged one), null when none is known. */
    fun pickDate(vararg zonedDates: ZonedDateTime?): ZonedDateTime? =
        com.priveren.vc.common.extensions.selectDateByComparator(arrayOf(*zonedDates))

    // A null argument gives the current instant.
    fun toInstant(millis: Long?): Instant = millis.toInstant()
    fun toDateString(millis: Long?): String? = millis.toDateString()
    fun toLocalDate2(millis: Long): LocalDate = millis.toLocalDate2
    fun toZonedDateTime2(millis: Long): ZonedDateTime = millis.toZonedDateTime2
    fun endOfDayMillis(millis: Long): Long = millis.endOfDayMillis
    fun startOfDayMillis(millis: Long): Long = millis.startOfDayMillis()
    fun noonMillisInZone(millis: Long, zone: String? = null): Long = millis.noonMillisInZone(zone)
    fun yearOf(millis: Long): Int = millis.yearOf()
    fun withCurrentTime(millis: Long): Long = millis.withCurrentTime()
    // Defaults to exact 24-hour steps; pass isMidnight to get calendar days cut to local midnight.
    fun plusDaysMillis(millis: Long, days: Int, isMidnight: Boolean = false): Long = millis.plusDaysMillis(days, isMidnight)
    fun minusDaysMillis(millis: Long, days: Int): Long = millis.minusDaysMillis(days)
    fun isSameDayMillis(millis: Long, timestamp: Long?, timezone: String? = null): Boolean = millis.isSameDayMillis(timestamp, timezone)
    fun dayOfMonth(millis: Long): String = millis.dayOfMonth()
    fun monthAbbreviation(millis: Long): String = millis.monthAbbreviation()
    fun monthName(millis: Long): String = millis.monthName()
    fun daysSince(millis: Long): Int = millis.daysSince()
    // Positive when other falls on a later local day, counted in complete days as in compareDates.
    fun compareDates(millis: Long, other: Long): Int = millis compareDates other
    fun formatMillisAs(millis: Long, timeFormat: String): String = millis.formatMillisAs(timeFormat)
    fun formatEpochMillis(millis: Long, dateFormat: String): String = millis.formatEpochMillis(dateFormat)
    fun formatMillisLocalized(
        millis: Long,
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
        locale: Locale = AppLocales.DATE_TIME_LOCALE
    ): String = millis.formatMillisLocalized(dateFormat, locale)

    fun plusTimezoneOffset(instant: Instant, timezoneOffset: Int): Instant = instant.plusTimezoneOffset(timezoneOffset)
    fun timezoneOffsetMinutes(instant: Instant): Int = instant.timezoneOffsetMinutes
    fun toIsoDate(instant: Instant, offsetMin: Int): String = instant.toIsoDate(offsetMin)
    fun formatUtc(instant: Instant, timeFormat: String): String = instant.formatUtc(timeFormat)
    fun formatInstantWith(instant: Instant, format: String): String = instant.formatInstantWith(format)

    fun startOfDayInstant(date: LocalDate): Instant = date.startOfDayInstant
    fun formatLocalDate(date: LocalDate, format: String): String = date.formatLocalDate(format)
    fun formatLocalDateTime(dateTime: LocalDateTime, dateFormat: String): String = dateTime.formatLocalDateTime(dateFormat)
    fun formatMonthDay(dateTime: LocalDateTime, monthDayFormat: String): String = dateTime.formatMonthDay(monthDayFormat)
    fun formatMonthDayYear(dateTime: LocalDateTime, monthDayFormat: String): String = dateTime.formatMonthDayYear(monthDayFormat)

    fun isSameDay(date: ZonedDateTime, other: ZonedDateTime): Boolean = date.isSameDay(other)
    fun isSameYear(date: ZonedDateTime, other: ZonedDateTime): Boolean = date.isSameYear(other)
    fun isToday(date: ZonedDateTime): Boolean = date.isToday
    fun plusDays2(date: ZonedDateTime, days: Int, isMidnight: Boolean = false): ZonedDateTime = date.plusDays2(days, isMidnight)
    fun formatZoned(date: ZonedDateTime, timeFormat: String): String = date.formatZoned(timeFormat)

    fun parseEpochMillis(date: String, dateFormat: String): Long = date.parseEpochMillis(dateFormat)
    fun parseMillis(date: String, dateFormat: String): Long = date.parseMillis(dateFormat)
    fun parseNoonMillis(date: String, dateFormat: String, offsetMin: Int): Long = date.parseNoonMillis(dateFormat, offsetMin)
    fun parseUtcDateTime(date: String, dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): ZonedDateTime = date.parseUtcDateTime(dateFormat)
    fun parseZonedDateTime(date: String, dateFormat: String, offsetMin: Int): ZonedDateTime = date.parseZonedDateTime(dateFormat, offsetMin)
    fun parseStartOfDay(date: String, dateFormat: String): ZonedDateTime = date.parseStartOfDay(dateFormat)
    fun parseLocalDate(date: String, dateFormat: String): LocalDate = date.parseLocalDate(dateFormat)
    fun parseLocalTime(time: String, dateFormat: String): LocalTime = time.parseLocalTime(dateFormat)
    fun formatDateString(date: String, dateFormat: String): String = date.formatDateString(dateFormat)
    fun formatTimeString(time: String, dateFormat: String): String = time.formatTimeString(dateFormat)
    fun formatWithOrdinalSuffix(date: String, dateFormat: String): String = date.formatWithOrdinalSuffix(dateFormat)
    fun formatMillisStringInZone(millis: String, zoneId: ZoneId, dateFormat: String): String = millis.formatMillisStringInZone(zoneId, dateFormat)

    // The names below are other names the callers use for the functions above.
    fun currTimeInMillis(): Long = com.priveren.vc.common.extensions.nowMillis()
    // Each of these four names returns the same current epoch millis as nowMillis.
    fun currentTimeMillis(): Long = com.priveren.vc.common.extensions.nowMillis()
    fun currentDateMillis(): Long = com.priveren.vc.common.extensions.nowMillis()
    fun todayMillis(): Long = com.priveren.vc.common.extensions.nowMillis()
    fun getCurrentDate(): Long = com.priveren.vc.common.extensions.nowMillis()
    fun getYear(millis: Long): Int = millis.yearOf()
    // Noon on the last day of next year, in the system zone.
    fun endOfNextYearMillis(): Long = lastDayOfNextYearNoonMillis()
    val EPOCH_MILLI_SECONDS: TemporalQuery<Long> get() = com.priveren.vc.common.extensions.getEpochMillisQuery()
    fun weekLabels(pair: Pair<ZonedDateTime, ZonedDateTime>): List<String> = com.priveren.vc.common.extensions.getWeekListBetweenMonth(pair)
    fun toInstantOrNow(millis: Long?): Instant = millis.toInstant()
    fun toLocalDate(millis: Long): LocalDate = millis.toLocalDate2
    fun millisToLocalDate(millis: Long): LocalDate = millis.toLocalDate2
    fun toLocalDay(millis: Long): LocalDate = millis.toLocalDate2
    fun toZonedDateTime(millis: Long): ZonedDateTime = millis.toZonedDateTime2
    // Both noon aliases use the system zone because zone is left null.
    fun toNoonMillis(millis: Long): Long = millis.noonMillisInZone()
    fun noonMillis(millis: Long): Long = millis.noonMillisInZone()
    fun toStartOfDayMillis(millis: Long): Long = millis.startOfDayMillis()
    // Moves the value to the start of its local day.
    fun normalizeDateMillis(millis: Long): Long = millis.startOfDayMillis()
    // Adds exact 24-hour blocks, while the ZonedDateTime overload below adds calendar days.
    fun plusDays(millis: Long, days: Int): Long = millis.plusDaysMillis(days)
    fun plusDays(date: ZonedDateTime, days: Int): ZonedDateTime = date.plusDays2(days)
    // Two-value form of the comparator selection; null values are skipped as in the array form.
    fun selectDateByComparator(
        first: ZonedDateTime?,
        second: ZonedDateTime?,
        comparatorType: DateComparatorType = DateComparatorType.OLDEST
    ): ZonedDateTime? = com.priveren.vc.common.extensions.selectDateByComparator(arrayOf(first, second), comparatorType)
    fun addDays(millis: Long, days: Int): Long = millis.plusDaysMillis(days)
    fun minusDays(millis: Long, days: Int): Long = millis.minusDaysMillis(days)
    // Compares in the system zone, and a null other is compared with epoch 0.
    fun isSameDate(millis: Long, other: Long?): Boolean = millis.isSameDayMillis(other)
    fun formatMillis(millis: Long, timeFormat: String): String = millis.formatMillisAs(timeFormat)
    fun formatMillisWith(millis: Long, timeFormat: String): String = millis.formatMillisAs(timeFormat)
    // Despite the name, this formats in the system zone like formatMillis.
    fun formatMillisWithZone(millis: Long, timeFormat: String): String = millis.formatMillisAs(timeFormat)
    fun formatDate(millis: Long, dateFormat: String): String = millis.formatEpochMillis(dateFormat)
    fun formatDateTime(millis: Long, dateFormat: String): String = millis.formatEpochMillis(dateFormat)
    // The caller supplies the locale; the text is system-zone wall time.
    fun millisToString(millis: Long, dateFormat: String, locale: Locale): String = millis.formatMillisLocalized(dateFormat, locale)
    fun formatInstant(instant: Instant, dateFormat: String, locale: Locale = AppLocales.LOCALE): String = instant.formatInstantLocalized(dateFormat, locale)
    // Minutes east of UTC in the system zone at that instant.
    fun getZoneOffset(instant: Instant): Int = instant.timezoneOffsetMinutes
    fun formatZonedDateTime(date: ZonedDateTime, timeFormat: String): String = date.formatZoned(timeFormat)
    fun localToInstant(dateTime: LocalDateTime): Instant = dateTime.toSystemInstant()
    fun localDateTimeToInstant(dateTime: LocalDateTime): Instant = dateTime.toSystemInstant()
    // Reads dateTime in the system zone, unlike toUtcMillis, which reads it as UTC.
    fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.toSystemInstant().toEpochMilli()
    // Returns today's date when the text does not match.
    fun toDate(date: String, dateFormat: String): LocalDate = date.parseLocalDate(dateFormat)
    // Parses as UTC and falls back to now in the system zone on failure.
    fun parseDateTime(date: String, dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): ZonedDateTime = date.parseUtcDateTime(dateFormat)
    fun parseToEpochMillis(date: String, dateFormat: String): Long = date.parseEpochMillis(dateFormat)
    fun parseDateToMillis(date: String, dateFormat: String): Long = date.parseEpochMillis(dateFormat)
    /** [millis] as local wall-clock millis: the system zone's offset in force at that time added. */
    fun toLocalTimestamp(millis: Long): Long =
        millis + ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(millis)).totalSeconds * 1000L
    /** Whole calendar days from now until [millis] in the system zone (negative when past). */
    fun daysUntil(millis: Long): Int = com.priveren.vc.common.extensions.nowMillis() compareDates millis
}
