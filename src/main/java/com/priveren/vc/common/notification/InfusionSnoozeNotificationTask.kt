/*
 * Handles an infusion reminder when its alarm fires. It may show a follow-up notification, and
 * whenever the payload is complete it deletes the stored notification record. The payload supplies
 * the reminder time, which is checked against the manager's reminder window, and the infusion
 * date, which is used both to fetch logged infusions and to build the record's id.
 */
package com.priveren.vc.common.notification

import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import kotlinx.coroutines.CoroutineScope
import app.layouts.AppLocales
import kotlin.math.abs

/**
 * Builds the notification when the reminder is not snoozed and no infusions exist for the date,
 * then passes the event value offset by the date to deleteNotificationFromDB.
 */
internal class InfusionSnoozeNotificationTask(
    private val notificationPayload: NotificationPayload?,
    private val manager: AppNotificationManager,
    private val notificationEvent: EventLogged
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any null among payload, reminderTime or infusionDate returns before building or deleting
        // anything, so no record is removed either.
        val payload = notificationPayload ?: return
        val reminderTime = payload.reminderTime ?: return
        // This dosageDate holds the payload's infusionDate, not its dosageDate field.
        val dosageDate = payload.infusionDate ?: return
        var list = manager.medicationRepository.getInfusionsForDate(dosageDate)
        // Inside the manager's reminder window no follow-up is built, whatever infusions were
        // logged.
        var isReminderSnoozedVal = manager.isWithinReminderWindow(reminderTime)

        // A null or empty infusion list both count as "no infusions logged" for the date.
        if (!isReminderSnoozedVal && (list == null || list.isEmpty())) {
            manager.buildSnoozeNotification(payload, notificationEvent)
        }

        val id = notificationEvent.value
        // The date is formatted to day precision and parsed back, so any time of day on the same
        // date gives the same offset, matching the id used when the record was stored.
        val dateStr = payload.infusionDate
            ?.let { DateUtils.formatMillisLocalized(it, "ddMMMyyyy", AppLocales.LOCALE) }
            ?.let { abs(DateUtils.parseEpochMillis(it, "ddMMMyyyy").toInt()) } ?: 0

        manager.deleteNotificationFromDB(id + dateStr)
    }
}
