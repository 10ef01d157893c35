/*
 * Holds fixed timing constants for local reminders in nested singleton objects, one per reminder
 * kind, read directly through the class name without creating an instance.
 */
package com.priveren.digh.ltshared.medical.notification

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class LocalNotification {
    object LogbookReportReminder {
        /**
         * The Duration round trip yields the plain number 60 but typed as Long, so these values
         * are Long while the const fields below are Int.
         */
        val interval = 60.days.inWholeDays
        /**
         * Hour 9 with minute 0 gives a 09:00 trigger; most objects here repeat this pair.
         */
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object FlareOngoingReminder {
        /**
         * Compile-time Int constants, unlike the Long values derived from Duration.
         */
        const val firstOngoingFlareReminder = 10
        const val secondOngoingFlareReminder = 14
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object LogFlareReminder {
        const val firstLogFlareReminder = 11
        const val secondLogFlareReminder = 31
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object SymptomInactivity {
        /**
         * Holds a unit word as text, not a number.
         */
        val timePeriod = "days"
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object Dosage {
        val snoozeTime = 60.minutes.inWholeMinutes
        /**
         * Resolves to 1, as a Long.
         */
        val snoozeThresholdDays = 1.days.inWholeDays
    }

    object InjectionSupportReminder {
        /**
         * A mutable list, so callers holding this object can change it at runtime.
         */
        val durations = arrayListOf(30, 60, 90)
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object LogTopicalReminder {
        val interval = 3
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }

    object DayAfterInfusion {
        val triggerTimeHour = 9.hours.inWholeHours
        val triggerTimeMinutes = 0.minutes.inWholeMinutes
    }
}
