/*
 * Decides whether medication reminders may show by combining two reads in order: the manager's
 * global flag first, then the stored medication setting. The answer is left in the caller's
 * AtomicReference.
 */
package com.priveren.vc.common.notification

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that combines the manager's medication flag with the stored medication setting.
 */
internal class MedicationNotificationSettingRead(
    private val isNotificationEnabled: AtomicReference<Boolean?>,
    private val manager: AppNotificationManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The global flag is written first because the check below reads it back from the same
        // reference.
        isNotificationEnabled.set(manager.isGlobalNotificationEnabled())
        // The stored setting only applies while the device-level flag is on
        manager.appSettingsRepository.isMedicationNotificationEnabled()?.let { enabled ->
            if (isNotificationEnabled.get() == true) {
                // Stored value can only narrow the flag: false or null stays as is, and a null
                // stored setting keeps the flag.
                isNotificationEnabled.set(enabled)
            }
        }
    }
}
