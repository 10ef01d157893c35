/*
 * Collapses the system's clock broadcasts into one onDateChanged call per change of day. A
 * subclass must be registered at runtime with the filter from intentFilter, since the time tick is
 * not delivered to receivers declared in the manifest. onReceive compares the value of
 * startOfTodayMillis with lastDay, so the minute tick fires only when that value moves, while a
 * manual date, time or zone change always fires.
 */
package com.priveren.vc.common.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Receiver for a change of the calendar day: the date or time set by hand, a new time zone, or
 * midnight passing (the system's time tick). Screens that show "today" register one and reload
 * in [onDateChanged].
 */
abstract class DateChangeReceiver : BroadcastReceiver() {

    /**
     * Set when the receiver is built, so a change of day between construction and the first tick
     * is still reported.
     */
    private var lastDay: Long = today()

    /** Called when the day shown may have changed. */
    abstract fun onDateChanged()

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_TICK -> {
                // The tick comes every minute; only a new day counts.
                val day = today()
                if (day != lastDay) {
                    lastDay = day
                    onDateChanged()
                }
            }

            Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED -> {
                lastDay = today()
                onDateChanged()
            }
        }
    }

    private fun today(): Long = startOfTodayMillis()

    companion object {
        fun intentFilter(): IntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
    }
}
