/*
 * Copies the stored topical reminder setting from the manager's settings repository into the
 * caller's AtomicReference, so a block typed to return Unit can still hand back a value.
 */
package com.priveren.vc.common.notification

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that writes the topical notification setting into the shared reference.
 */
internal class TopicalNotificationSettingRead(
    private val isNotificationEnabled: AtomicReference<Boolean?>,
    private val manager: AppNotificationManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing stored value counts as disabled, so the reference never ends up null.
        isNotificationEnabled.set(manager.appSettingsRepository.isTopicalNotificationEnabled() ?: false)
    }
}
