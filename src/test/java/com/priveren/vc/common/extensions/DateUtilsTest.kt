/*
 * Pins the day-arithmetic extension functions in a zone whose clocks move forward an hour, so a
 * fixed 24-hour step and a calendar-day step give different answers. setUp makes that zone and the
 * US locale the JVM defaults, because the functions use the defaults when no zone is passed.
 * tearDown restores the values captured when the test instance was built, so other tests in the
 * same JVM are unaffected.
 */
package com.priveren.vc.common.extensions

import app.events2.DateConstraint
import com.priveren.vc.common.enums.DateComparatorType
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Day arithmetic the schedules, logs and progress charts rest on, in a zone with a DST change (US, 8 March 2026). */
class DateUtilsTest {

    private val zone = ZoneId.of("America/New_York")
    /**
     * Captured before setUp runs, since JUnit builds a new instance for every test.
     */
    private val savedZone = TimeZone.getDefault()
    private val savedLocale = Locale.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(savedZone)
        Locale.setDefault(savedLocale)
    }

    /**
     * Reads a local date-time as a time in the test zone and gives its epoch milliseconds, for
     * both inputs and expected values.
     */
    private fun millis(text: String) = ZonedDateTime.of(java.time.LocalDateTime.parse(text), zone).toInstant().toEpochMilli()

    @Test
    fun plusDaysAcrossDaylightSavingChange() {
        val noon = millis("2026-03-07T12:00")
        // A one-day step is a fixed 24 hours: noon plus 24 hours lands at 13:00 local on the day
        // the clock skips ahead. With isMidnight the result is instead the start of the next day.
        assertEquals(millis("2026-03-08T13:00"), noon.plusDaysMillis(1))
        assertEquals(millis("2026-03-08T00:00"), noon.plusDaysMillis(1, isMidnight = true))
        assertEquals(millis("2026-03-06T12:00"), noon.minusDaysMillis(1))
    }

    @Test
    fun sameDayIsJudgedInTheGivenZone() {
        val lateEvening = millis("2026-12-31T22:00") // 03:00 UTC on 1 January
        val nextMorning = millis("2027-01-01T08:00")
        assertFalse(lateEvening.isSameDayMillis(nextMorning))
        assertTrue(lateEvening.isSameDayMillis(nextMorning, "UTC"))
        // The same month and day a year apart is not the same day, so the year is compared too.
        assertFalse(millis("2027-12-31T12:00").isSameDayMillis(millis("2026-12-31T12:00")))
    }

    @Test
    fun daysBetweenCountsWholeDaysAndCompareDatesCalendarDays() {
        val start = millis("2026-03-07T12:00")
        val thirtySixHours = start + Duration.ofHours(36).toMillis()
        // Whole days come from truncating the elapsed time: 36 hours gives 1, and swapping the
        // arguments gives -1.
        assertEquals(1L, daysBetween(start, thirtySixHours))
        assertEquals(-1L, daysBetween(thirtySixHours, start))
        // 23 hours across the change: no whole 24 hours, but one calendar day.
        val nextNoon = millis("2026-03-08T12:00")
        assertEquals(0L, daysBetween(start, nextNoon))
        assertEquals(1, start compareDates nextNoon)
    }

    @Test
    fun weekLabelsStepSevenDays() {
        val start = LocalDate.of(2026, 3, 1).atStartOfDay(ZoneOffset.UTC)
        val labels = getWeekListBetweenMonth(start to LocalDate.of(2026, 3, 31).atStartOfDay(ZoneOffset.UTC))
        // Labels use the US month/day form with a zero-padded day, stepping seven days from the
        // range start and stopping before the end is passed.
        assertEquals(listOf("3/01", "3/08", "3/15", "3/22", "3/29"), labels)
    }

    @Test
    fun weekRangeRunsSundayToSaturday() {
        // Offset 0 is the current week; each higher offset moves both ends one week back.
        val (from, to) = weekRange(0)
        assertEquals(java.time.DayOfWeek.SUNDAY, from.dayOfWeek)
        assertEquals(from.plusDays(6), to)
        val (lastFrom, lastTo) = weekRange(1)
        assertEquals(from.minusWeeks(1), lastFrom)
        assertEquals(to.minusWeeks(1), lastTo)
    }

    @Test
    fun ordinalSuffixFollowsEnglishRules() {
        // The suffix follows the day number: 11 takes th as a teen exception, 22 takes nd and 31
        // takes st.
        assertEquals("January 11th, 2020", "2020-01-11".formatWithOrdinalSuffix("MMMM d, yyyy"))
        assertEquals("March 22nd, 2020", "2020-03-22".formatWithOrdinalSuffix("MMMM d, yyyy"))
        assertEquals("May 31st, 2020", "2020-05-31".formatWithOrdinalSuffix("MMMM d, yyyy"))
    }

    @Test
    fun futureLimitFromConfiguredPeriod() {
        val before = ZonedDateTime.now().plusWeeks(2).toInstant().toEpochMilli()
        val limit = futureDateToMillis(DateConstraint("2", "week"))
        // Allows five seconds between reading the clock here and the read inside the call.
        assertTrue(limit - before in 0..5_000)
        // An unknown unit and a null constraint both give 0 rather than a limit.
        assertEquals(0L, futureDateToMillis(DateConstraint("2", "fortnight")))
        assertEquals(0L, futureDateToMillis(null))
    }

    @Test
    fun oldestAndRecentSkipMissingDates() {
        val a = ZonedDateTime.of(2026, 1, 5, 9, 0, 0, 0, zone)
        val dates = arrayOf(null, a.plusDays(3), a, null, a.plusDays(1))
        // Nulls are skipped; the default comparator picks the earliest date and RECENT the latest.
        assertEquals(a, selectDateByComparator(dates))
        assertEquals(a.plusDays(3), selectDateByComparator(dates, DateComparatorType.RECENT))
    }
}
