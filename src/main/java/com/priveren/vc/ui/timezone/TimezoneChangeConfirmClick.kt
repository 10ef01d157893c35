/*
 * Runs the confirm steps in a fixed order: hide the timezone screen state, ask the view model for
 * the next step, record an OK tap for the timezone screen, then close the activity unless
 * unconfirmed doses are reported.
 */
package com.priveren.vc.ui.timezone

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

/**
 * Confirm action of the timezone-change sheet; closes the screen unless unconfirmed doses remain.
 */
internal class TimezoneChangeConfirmClick(
    private val activity: TimezoneChangeActivity,
) : () -> Unit {

    override fun invoke() {
        // Same steps as the back press, so confirming and going back leave the view model in the
        // same state.
        activity.viewModel.hideTimezoneScreen()
        activity.viewModel.checkNextStep()
        activity.trackEvent(
            screenType = ScreenType.TIMEZONE,
            eventType = EventType.TAP_OK
        )
        // Null from getUnconfirmedDoses is treated as no unconfirmed doses, so the screen closes.
        if (activity.viewModel.hasUnconfirmedDoses() != true) {
            // Finishing comes last, so the event is recorded whether or not the screen closes.
            activity.finish()
        }
    }
}
