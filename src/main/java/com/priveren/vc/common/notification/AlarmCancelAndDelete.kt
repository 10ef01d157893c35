/*
 * Cancels scheduled alarms and deletes them through AppNotificationManager, either for the single
 * given request code or for each code the manager holds for the event type.
 */
package com.priveren.vc.common.notification

import android.content.Intent
import com.priveren.vc.common.enums.EventLogged
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance is called like a suspend lambda; the scope
 * argument goes unused.
 */
internal class AlarmCancelAndDelete(
    private val requestCode: Int?,
    private val manager: AppNotificationManager,
    private val notificationType: EventLogged,
    private val stopIntent: Intent,
    private val flag: Int?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each cancellation reuses the same stopIntent and flag; only the request code changes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an explicit request code, every stored alarm of this type is cancelled
        (requestCode?.let { listOf(requestCode) }
            ?: manager.getRequestCode(notificationType)).forEach { id ->
            manager.cancelAlarmAndDelete(
                requestCode = id,
                schedulingIntent = stopIntent,
                flag = flag
            )
        }
    }
}
