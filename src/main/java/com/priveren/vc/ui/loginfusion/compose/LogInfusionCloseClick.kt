/*
 * Close-button action for the log infusion screen. The screen type and close callback are fixed at
 * construction, so the analytics screen reflects the classification when this handler was built,
 * not any later one.
 */
package com.priveren.vc.ui.loginfusion.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.samd.enums.LogMedicationScreenType

/**
 * Logs the close tap under a screen matching the timestamp classification, then closes; a null
 * type uses the default timestamp screen.
 */
internal class LogInfusionCloseClick(
    private val logInfusionScreenType: LogMedicationScreenType?,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val closeButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The analytics screen depends on how the chosen time was classified.
        when (logInfusionScreenType) {
            // Every branch logs the same TAP_CLOSE event and differs only in screen type; for
            // example, a WARNING classification logs LOG_INFUSION_TIMESTAMP_WARNING.
            LogMedicationScreenType.BLOCKED ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP_BLOCKED, EventType.TAP_CLOSE)
            LogMedicationScreenType.WARNING ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP_WARNING, EventType.TAP_CLOSE)
            else ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP, EventType.TAP_CLOSE)
        }
        // Called after logging, so the event is recorded even if closing leaves this screen.
        closeButtonClick.invoke()
    }
}
