/*
 * Restores scheduled alarms once the device has finished booting. It reads every saved alarm
 * setting from AppSettingsRepository and hands each one back to AppNotificationManager.setAlarm
 * with its stored trigger time, request code and parsed payload.
 */
package com.priveren.vc.common.notification

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

class RebootReceiver : BaseRebootReceiver() {

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            Logger2.log("RebootReceiver::onReceive()..")
            // Alarms do not survive a reboot, so each stored alarm setting is read back and
            // rescheduled off the main thread; the broadcast is held open until that is done.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                // Settings whose notificationType has no EventLogged match are skipped. For the
                // rest, the stored JSON payload is parsed back into a NotificationPayload.
                appSettingsRepository.getAllAlarmSettings().forEach { data ->
                    EventLogged.findByValue(data.notificationType)?.let { item ->
                        val payload = Gson().fromJson(data.payload ?: "", NotificationPayload::class.java)
                        appNotificationManager.setAlarm(item,
                            data.triggerTime,
                            data.requestCode,
                            notificationPayload = payload
                        )
                    }
                }
                // Finishing only after the loop keeps the broadcast alive until every alarm has
                // been passed to setAlarm.
                pendingResult.finish()
            }
        }
    }
}
