/*
 * Close-tap handler that records an analytics event for the activity's current screen type and
 * then hands control to the activity's triggerBack.
 */
package com.priveren.vc.ui.setupplan

import com.priveren.vc.common.analytics.EventType

/**
 * Handles close action for the close icon.
 *
 * Sends a close event and triggers back navigation.
 *
 * @property activity The parent SetupPlanAndPhasesActivity for analytics and triggerBack
 */
internal class SetupPlanCloseIconClick(
    private val activity: SetupPlanAndPhasesActivity,
) : () -> Unit {

    override fun invoke() {
        // The event is sent before triggerBack so it is recorded even if leaving the screen ends
        // the activity.
        activity.trackEvent(activity.screenType, EventType.TAP_CLOSE)
        // triggerBack belongs to the activity, which decides whether it pops a stage or leaves the
        // flow.
        activity.triggerBack()
    }
}
