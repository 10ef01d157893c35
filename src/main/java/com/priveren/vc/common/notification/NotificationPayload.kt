package com.priveren.vc.common.notification

/**
 * What a scheduled local notification is about: its kind ([NotificationType] value), the dates
 * and times it refers to (epoch millis) and the program it belongs to. Stored as JSON with the
 * scheduled alarm, so a reboot can schedule it again.
 */
data class NotificationPayload(
    var notificationType: String? = null,
    var dosageDate: Long? = null,
    var reminderTime: Long? = null,
    var reminderDate: Long? = null,
    var notificationDate: Long? = null,
    var triggerTimeInMills: Long? = null,
    var infusionDate: Long? = null,
    var isNeedNudge: Boolean = false,
    var programId: String? = null,
)
