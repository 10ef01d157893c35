/*
 * A mutable data class whose fields all have defaults, so any subset can be filled; equality and
 * copy cover every field listed.
 */
package com.priveren.vc.common.notification

/**
 * What a local notification is about: its type (a [NotificationType] value), texts, and the dates
 * and ids it is scheduled for. Dates and times are epoch milliseconds. It travels to and from
 * [NotificationReceiver] as intent extras.
 */
data class NotificationPayload(
    var title: String? = null,
    var description: String? = null,
    var notificationType: String? = null,
    var reminderTime: Long? = null,
    var reminderDate: Long? = null,
    var dosageDate: Long? = null,
    var infusionDate: Long? = null,
    var notificationDate: Long? = null,
    var triggerTimeInMills: Long? = null,
    var firstFlareStartTimestamp: Long? = null,
    var dosageProfileId: String? = null,
    var productId: String? = null,
    var programId: String? = null,
    var brandName: String? = null,
    var isNotificationSnoozed: Boolean = false,
    var isNeedNudge: Boolean = false,
) {
    /**
     * This runs only at construction: a later change to triggerTimeInMills does not reach
     * reminderTime, and an explicit reminderTime is never replaced.
     */
    init {
        // The infusion reminders give their time as triggerTimeInMills, while the notification
        // manager schedules (and toEventLoggedPair sorts) by reminderTime: the one stands for the other.
        if (reminderTime == null) reminderTime = triggerTimeInMills
    }
}
