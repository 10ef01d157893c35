/*
 * Takes the millis chosen in a date picker and shifts them by DateUtils' standard offset. It
 * records the resulting calendar date in a shared AtomicReference and passes the shifted millis to
 * the callback; invoke only forwards to onDateSelected.
 */
package com.priveren.vc.ui.logdose.updateDose

import com.priveren.vc.common.extensions.DateUtils
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicReference

internal class UpdateLoggedDoseDatePicked(
    private val selectedDate: AtomicReference<LocalDate?>,
    private val callback: (Long) -> Unit
) : (Long) -> Unit {

    fun onDateSelected(dateFromSelector: Long) {

        val offset = DateUtils.standardOffsetMillis(dateFromSelector)
        // The offset from the picker's raw millis is taken away so the stored value and the
        // callback both see the shifted instant, not the raw one.
        val dateSelectedInMillis = dateFromSelector - offset
        // Going through formatted text and back drops the time of day, so only the month, day and
        // year reach the stored LocalDate.
        val date = DateUtils.formatEpochMillis(dateSelectedInMillis, "MMMM d, yyyy")
        // The date is built from the shifted millis formatted as "MMMM d, yyyy", so it always
        // matches the value passed to the callback.
        selectedDate.set(DateUtils.parseMonthDayYear(date))
        callback(dateSelectedInMillis)
    }

    override fun invoke(selected: Long) = onDateSelected(selected)
}
