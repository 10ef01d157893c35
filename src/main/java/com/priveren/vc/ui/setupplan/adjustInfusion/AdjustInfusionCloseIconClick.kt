/*
 * Toolbar close action: reports TAP_CLOSE for the screen currently shown, then ends the activity
 * with a fixed result code.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import com.priveren.vc.common.analytics.EventType

internal class AdjustInfusionCloseIconClick(
    private val activity: AdjustInfusionsActivity
) : Function0<Unit> {
    override fun invoke() {
        // Tracked before finishing, while the activity can still report the event.
        activity.trackEvent(activity.analyticsKey(), EventType.TAP_CLOSE)
        // Caller receives result code 1001 to tell a close apart from other results.
        activity.finishWithCode(1001)
    }
}
