/*
 * Collects numbers for scheduling notifications: reminder intervals and durations, snooze settings
 * and a daily trigger time.
 */
package com.priveren.digh.ltshared.constant

object NotificationConstant {

    const val TOPICAL_REMINDER_INTERVAL = 3
    const val LOGBOOK_REPORT_REMINDER_INTERVAL = 60
    const val INJECTION_SUPPORT_REMINDER_FIRST_DURATION = 30
    const val INJECTION_SUPPORT_REMINDER_SECOND_DURATION = 60
    const val INJECTION_SUPPORT_REMINDER_THIRD_DURATION = 90
    const val SNOOZE_THRESHOLD_DAYS = 1
    const val SNOOZE_MINUTES = 60
    /**
     * Together with TRIGGER_TIME_MINUTES, this gives a time of 09:00.
     */
    const val TRIGGER_TIME_HOUR = 9
    const val TRIGGER_TIME_MINUTES = 0
    /**
     * Unlike the numeric values around it, this is a unit name string.
     */
    const val SYMPTOM_INACTIVITY_PERIOD = "days"
    const val LOG_FLARE_REMINDER_FIRST_DURATION = 11
    const val LOG_FLARE_REMINDER_SECOND_DURATION = 31
    const val FLARE_ONGOING_FIRST_REMINDER = 10
    const val FLARE_ONGOING_SECOND_REMINDER = 14
}
