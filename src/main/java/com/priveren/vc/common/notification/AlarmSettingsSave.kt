/*
 * Runs as a coroutine block that writes one scheduled alarm as an AlarmSettings row through the
 * manager's appSettingsRepository. The row stores the event's numeric value as notificationType
 * next to the requestCode. That lets AppSettingsRepository remove the row by type or by request
 * code, and lets getTopicalReminderTime find an active topical row.
 */
package com.priveren.vc.common.notification

import com.priveren.vc.common.db.entity.AlarmSettings
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.toJsonString
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that persists an alarm record so it can later be found by type and cancelled.
 */
internal class AlarmSettingsSave(
    private val requestCode: Int,
    private val specificTriggerTime: Long,
    private val notificationType: EventLogged,
    private val notificationPayload: NotificationPayload?,
    private val manager: AppNotificationManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Payload is stored as JSON text, or null when there is none; the record is always marked
        // as set.
        manager.appSettingsRepository.saveAlarmSettings(
            AlarmSettings(
                requestCode = requestCode,
                triggerTime = specificTriggerTime,
                notificationType = notificationType.value,
                payload = notificationPayload?.let { it.toJsonString() },
                isActive = true
            )
        )
    }
}
