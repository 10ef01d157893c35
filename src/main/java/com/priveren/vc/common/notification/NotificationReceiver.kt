/*
 * Turns broadcast intents into calls on AppNotificationManager. createIntent packs an action, an
 * event-type int and the fields of a NotificationPayload into extras. onReceive reads the same
 * keys back into a new payload and picks a manager call by action. The two sides share only the
 * string keys, so a key renamed in one must be renamed in the other. Time zone changes come in
 * through the same path and only call timeZoneChange, and actions outside the accepted set are
 * ignored.
 */
package com.priveren.vc.common.notification

import android.content.Context
import android.content.Intent
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import javax.inject.Inject

class NotificationReceiver:BaseNotificationReceiver() {
    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        val action = intent?.action
        // Any other action, or a null intent, does not match, so nothing happens.
        if (action == Intent.ACTION_TIMEZONE_CHANGED || action in setOf(
                "show_notification",
                "schedule_notification",
                "handle_notification",
                "cancel_notification",
                "dismiss_notification"
            )
        ) {
            // The -1 default is what reaches EventLogged.findByValue when the extra is missing.
            // The schedule and show branches act only when that lookup gives a non-null value.
            val eventTypeInt = intent?.getIntExtra("key_event_type", -1)
            val EventType = eventTypeInt?.let { EventLogged.findByValue(it) }

            val title = intent?.getStringExtra("key_notification_title")
            val desc = intent?.getStringExtra("key_notification_message")
            val notificationType = intent?.getStringExtra("key_notification_type")
            // Missing long extras come back as -1L, not null. So a payload built by createIntent
            // with a null reminderTime or dosageDate arrives here with -1 in that field.
            val reminderTime = intent?.getLongExtra("key_notification_symptom_reminder_time", -1L)
            val dosageDate = intent?.getLongExtra("key_notification_dosage_date", -1L)
            // infusionDate has its own extra and falls back to the dosage date extra, then to the
            // current time, when it is missing.
            val infusionDate = intent?.getLongExtra("key_notification_infusion_date", intent.getLongExtra("key_notification_dosage_date", DateUtils.nowMillis()))

            val dosageProfileId = intent?.getStringExtra("key_notification_dosage_profile_id")
            val dosageProductId = intent?.getStringExtra("key_notification_dosage_product_id")
            val isNotificationSnoozed = intent?.getBooleanExtra("key_notification_dosage_is_snooze", false) ?: false

            // A payload is built for every accepted action, though the time zone branch does not
            // use it.
            val payload = NotificationPayload().apply {
                this.title = title
                this.description = desc
                this.notificationType = notificationType
                this.reminderTime = reminderTime
                this.dosageDate = dosageDate
                this.infusionDate = infusionDate
                this.dosageProfileId = dosageProfileId
                this.productId = dosageProductId
                this.isNotificationSnoozed = isNotificationSnoozed
            }

            // Only the schedule and show branches need the event type; cancel, handle and dismiss
            // work from the payload alone.
            when (action) {
                "schedule_notification" -> EventType?.let { appNotificationManager.scheduleNotification(it, payload) } // Schedule Alarm
                Intent.ACTION_TIMEZONE_CHANGED -> appNotificationManager.timeZoneChange() // TimeZone Changes
                "cancel_notification" -> appNotificationManager.clearNotificationRecord(payload) // Cancel Alarm
                "handle_notification" -> appNotificationManager.processNotification(payload)
                "show_notification" -> EventType?.let { appNotificationManager.showNotification(it, payload) } // Show Alarm
                "dismiss_notification" -> appNotificationManager.cancelNotificationForPayload( payload) // Dismiss Notification
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent aimed at this receiver. Null payload fields are left out of
         * the extras, so they take the reader's defaults; for example, a payload with dosageDate
         * 5000 and infusionDate null is read back with infusionDate 5000.
         */
        fun createIntent(
            context: Context,
            action: String,
            eventLogged: Int?,
            notificationPayLoad: NotificationPayload?=null
        ): Intent {
            return Intent(context, NotificationReceiver::class.java).apply {
                this.action = action
                eventLogged?.let { putExtra("key_event_type", it) }

                notificationPayLoad?.let { npl ->
                    npl.title?.let { putExtra("key_notification_title", it) }
                    npl.description?.let { putExtra("key_notification_message", it) }
                    npl.notificationType?.let { putExtra("key_notification_type", it) }
                    npl.reminderTime?.let { putExtra("key_notification_symptom_reminder_time", it) }
                    // dosageDate and infusionDate are written under separate keys.
                    npl.dosageDate?.let { putExtra("key_notification_dosage_date", it) }
                    npl.infusionDate?.let { putExtra("key_notification_infusion_date", it) }
                    npl.dosageProfileId?.let { putExtra("key_notification_dosage_profile_id", it) }
                    npl.productId?.let { putExtra("key_notification_dosage_product_id", it) }
                    // The snooze flag is written every time a payload is given, even when it is
                    // false.
                    putExtra("key_notification_dosage_is_snooze",npl.isNotificationSnoozed )
                }
            }
        }
    }
}
