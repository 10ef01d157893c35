/*
 * Wraps a date-picker callback: each picked millisecond value is shifted by DateUtils' standard
 * offset for that instant before it is handed on, so the wrapped callback never sees the raw
 * value.
 */
package com.priveren.vc.ui.logdose.manual

import com.priveren.vc.common.extensions.DateUtils

/**
 * Callback for adjusting the selected date by the offset from DateUtils and passing it to the original callback.
 */
internal class LogDoseManualDatePicked(private val callback: (Long) -> Unit) :
    (Long) -> Unit {
    override operator fun invoke(selectedMillis: Long) {
        selectedMillis.adjustToLocalTime()
    }

    /**
     * The standard offset for this instant is subtracted before the callback, so the picked value
     * is moved by the zone's offset and not left as the raw picker value.
     */
    private fun Long.adjustToLocalTime() {
        val adjustTimeForLocalTime = DateUtils.standardOffsetMillis(this)
        callback(this - adjustTimeForLocalTime)
    }
}
