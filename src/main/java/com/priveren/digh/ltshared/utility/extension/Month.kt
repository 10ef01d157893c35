package com.priveren.digh.ltshared.utility.extension

import java.time.Month

import zg.k_2

/**
 * Wraps around: a month with no successor yields JANUARY.
 */
fun Month.nextMonth(): Month {
    return Month.values().find { k_2.a(it) == k_2.a(this) + 1 } ?: Month.JANUARY
}

fun Month.prevMonth(): Month {
    // Wraps around: a month with no predecessor yields DECEMBER.
    return Month.values().find { k_2.a(it) == k_2.a(this) - 1 } ?: Month.DECEMBER
}
