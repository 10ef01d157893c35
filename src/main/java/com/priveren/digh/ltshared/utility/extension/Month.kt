/*
 * Steps a java.time.Month by one; for DECEMBER the target 13 matches nothing, so the result wraps
 * to JANUARY.
 */
package com.priveren.digh.ltshared.utility.extension

import java.time.Month

import kotlinx.datetime.number

fun Month.nextMonth(): Month {
    return Month.values().find { it.number == this.number + 1 } ?: Month.JANUARY
}

fun Month.prevMonth(): Month {
    return Month.values().find { it.number == this.number - 1 } ?: Month.DECEMBER
}
