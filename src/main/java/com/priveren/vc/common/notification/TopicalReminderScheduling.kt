/*
 * Runs as a coroutine block that turns a payload's dosage date into either a scheduled topical
 * reminder or a cancelled one, through the manager's setAlarm and cancelAlarm. The trigger time is
 * built from LogTopicalReminder's interval and its trigger hour and minute. Any null along the way
 * falls through to cancelling.
 */
package com.priveren.vc.common.notification

import com.priveren.digh.ltshared.medical.notification.LocalNotification
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.plusDays2
import com.priveren.vc.common.extensions.toZonedDateTime2
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Schedules the topical reminder relative to the payload's dosage date, or clears it when no
 * usable future time exists.
 */
internal class TopicalReminderScheduling(
    private val notificationPayload: NotificationPayload?,
    private val manager: AppNotificationManager,
    private val eventLogged: EventLogged
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reminder time is the dosage date shifted by the reminder interval in days, then set to
        // the fixed trigger hour and minute.
        val time = notificationPayload?.dosageDate?.let { dosageDate ->
            with(DateUtils) {
                // Only the hour and minute are replaced, so the seconds and fraction of the dosage
                // time carry into the trigger.
                dosageDate.toZonedDateTime2.let { dateTime ->
                    dateTime.plusDays2(LocalNotification.LogTopicalReminder.interval)
                        ?.withHour(LocalNotification.LogTopicalReminder.triggerTimeHour.toInt())
                        ?.withMinute(LocalNotification.LogTopicalReminder.triggerTimeMinutes.toInt())
                        ?.query(getEpochMillisQuery()) as Long?
                }
            }
        }
        // Time is null when there is no payload, no dosage date, or the date cannot be converted.
        Timber.d("TopicalNotification ReminderTime - $time")
        // A time equal to now still schedules. Both cancel paths target TOPICAL_REMINDER,
        // whichever eventLogged was passed in.
        time?.also { triggerTime ->
            if (triggerTime >= DateUtils.nowMillis()) {
                // The notification id is the event type itself, so rescheduling the same type
                // replaces the earlier one.
                manager.setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = triggerTime,
                    requestCode = eventLogged.value,
                    notificationPayload = notificationPayload
                )
            } else manager.cancelAlarm(
                notificationType = EventLogged.TOPICAL_REMINDER
            )
        } ?: manager.cancelAlarm(
            notificationType = EventLogged.TOPICAL_REMINDER
        )
    }
}
