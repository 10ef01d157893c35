/*
 * Checks which of four formats formatDateRange picks for each end of a range: full with year,
 * month-day, day only, and day with year. The current year is read once, when the test instance is
 * built, and the this-year cases use it.
 */
package com.priveren.vc.common.extensions

import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which date format each end of a shown date range takes (year shown only where needed). */
class StringTemplatesTest {

    private val year = ZonedDateTime.now().year

    private fun formats(start: String, end: String) =
        start.formatDateRange(end, "MDY", "MD", "D", "DY").let { it.start to it.end }

    @Test
    fun singleDayShowsYearOnlyOutsideThisYear() {
        assertEquals("MD" to "MD", formats("$year-04-02", "$year-04-02"))
        assertEquals("MDY" to "MDY", formats("2019-04-02", "2019-04-02"))
    }

    @Test
    fun rangeWithinThisYear() {
        assertEquals("MD" to "D", formats("$year-04-02", "$year-04-09"))
        assertEquals("MD" to "MD", formats("$year-04-28", "$year-05-04"))
    }

    @Test
    fun rangeOutsideThisYear() {
        // A range that crosses a year boundary shows the year on both ends.
        assertEquals("MDY" to "MDY", formats("2019-12-30", "2020-01-05"))
        assertEquals("MD" to "DY", formats("2019-04-02", "2019-04-09"))
        assertEquals("MD" to "MDY", formats("2019-04-28", "2019-05-04"))
    }
}
