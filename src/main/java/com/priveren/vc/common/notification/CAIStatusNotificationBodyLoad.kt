/*
 * Produces the success-state auto-injector notification text inside a coroutine and returns it
 * through the shared AtomicReference, because the block itself returns Unit. Only that state reads
 * the dose schedule type and the configurator's LorriDex body.
 */
package com.priveren.vc.common.notification

import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.extensions.DateUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that fills textFromConfig with the auto-injector notification body; the caller
 * reads the result from the reference after the block runs.
 */
internal class CAIStatusNotificationBodyLoad(
    private val lorriDexState: LorriDexState,
    private val textFromConfig: AtomicReference<String?>,
    private val manager: AppNotificationManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For any state other than SUCCESS_STATE the reference is left untouched, so the caller
        // keeps whatever text it set beforehand.
        if (lorriDexState == LorriDexState.SUCCESS_STATE) {
            // The dose schedule type is looked up for the moment the block runs.
            val doseScheduleType = manager.medicationRepository.getDoseScheduleType(DateUtils.nowMillis())
            textFromConfig.set(
                manager.notificationConfigurator.getLorriDexBody(lorriDexState, doseScheduleType)
            )
        }
    }
}
