/*
 * A reusable date step for walking dates a week at a time wherever a LocalDate-to-LocalDate
 * function is accepted.
 */
package com.priveren.vc.common.extensions

import java.time.LocalDate

/**
 * Step function that moves a [LocalDate] one week later.
 */
internal class NextWeekStep : (LocalDate) -> LocalDate {
    /**
     * Adds seven days; month and year rollover follow LocalDate, e.g. Jan 29 to Feb 5.
     */
    override fun invoke(date: LocalDate): LocalDate {
        return date.plusDays(7L)
    }
}
