/*
 * Handles a logbook tap on the infusion success screen. It reads the current view model once, logs
 * TAP_LOGBOOK under the warning or plain timestamp success screen according to its screen type,
 * and clears its close event.
 */
package com.priveren.vc.ui.loginfusion

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.enums.LogMedicationScreenType

/**
 * Handles a tap on the success screen: records analytics by screen type, then clears the close
 * event.
 */
internal class LogInfusionSuccessLogbookTap(private val activity: LogInfusionActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // The view model is fetched once, so the screen-type check and the close-event clear act
        // on the same instance.
        val viewModel = activity.currentViewModel()
        val screenType = viewModel.getScreenType()
        when (screenType) {
            LogMedicationScreenType.WARNING -> {
                activity.trackEvent(
                    ScreenType.LOG_INFUSION_SUCCESS_TIMESTAMP_WARNING,
                    EventType.TAP_LOGBOOK,
                )
            }

            // Blocked screens record no analytics event but still clear the close event below.
            LogMedicationScreenType.BLOCKED -> {}
            else -> activity.trackEvent(ScreenType.LOG_INFUSION_SUCCESS_TIMESTAMP, EventType.TAP_LOGBOOK)
        }
        // Runs for every screen type, so a tap never leaves a pending close event behind.
        viewModel.closeEvent.clear()
    }
}
