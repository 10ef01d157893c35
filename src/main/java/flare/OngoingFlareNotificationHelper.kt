/*
 * Builds and clears the three ongoing-flare reminders from one fixed table of event types and day
 * offsets. createReminders turns a flare's start time into one payload per event; the payloads
 * share the start as their date and first-flare timestamp and differ only in trigger time. Both
 * cancel methods walk the same table and use each event's value as the request code or
 * notification id, so scheduling and cancelling must agree on those values.
 */
package flare

import com.priveren.digh.ltshared.medical.notification.LocalNotification
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.notification.NotificationPayload

/**
 * Reminders for a flare that is still open: the day after it started, then on the days of
 * [LocalNotification.FlareOngoingReminder] counted from its start, each at the reminder's hour.
 */
class OngoingFlareNotificationHelper {

    /**
     * The order of this table is the order of the list that createReminders returns.
     */
    private val reminders = listOf(
        EventLogged.DAY_AFTER_FLARE_LOGGED to 1,
        EventLogged.FIRST_ONGOING_FLARE_REMINDER to LocalNotification.FlareOngoingReminder.firstOngoingFlareReminder,
        EventLogged.SECOND_ONGOING_FLARE_REMINDER to LocalNotification.FlareOngoingReminder.secondOngoingFlareReminder
    )

    /**
     * The three reminder requests for the flare; a flare without a start time yields none.
     */
    fun createReminders(flareRecord: FlareRecord): List<Pair<EventLogged, NotificationPayload>> {
        val start = flareRecord.startTimestamp?.toEpochMilli() ?: return emptyList()
        return reminders.map { (eventLogged, days) ->
            eventLogged to NotificationPayload(
                reminderDate = start,
                reminderTime = reminderTime(start, days),
                firstFlareStartTimestamp = start
            )
        }
    }

    /** Cancels the scheduled alarms of the three reminders. */
    fun cancelReminders(provider: BaseUtilityProvider) {
        reminders.forEach { (eventLogged, _) ->
            provider.scheduleNotificationIntentWithRequestCode(
                notificationType = eventLogged,
                requestCode = eventLogged.value
            )
        }
    }

    /** Removes reminders already shown (posted under their event value). */
    fun cancelNotifications(provider: BaseUtilityProvider) {
        reminders.forEach { (eventLogged, _) -> provider.cancelNotification(eventLogged.value) }
    }

    /**
     * Adds the day offset to the start in the zone that toZonedDateTime2 gives, then sets the
     * clock to the configured hour and minute with zero seconds. Example: with a trigger hour of
     * 9, a start at 22:40 and an offset of 1 fire at 9:00 on the next calendar day, not 24 hours
     * later.
     */
    private fun reminderTime(start: Long, days: Int): Long =
        DateUtils.plusDays2(DateUtils.toZonedDateTime2(start), days)
            .withHour(LocalNotification.FlareOngoingReminder.triggerTimeHour.toInt())
            .withMinute(LocalNotification.FlareOngoingReminder.triggerTimeMinutes.toInt())
            .withSecond(0)
            .withNano(0)
            .toInstant()
            .toEpochMilli()
}
