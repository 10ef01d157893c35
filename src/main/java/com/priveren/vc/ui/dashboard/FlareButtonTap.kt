/*
 * Handles a tap as a no-argument function: it first records a TAP_END event for LOG_FLARE_ONGOING,
 * then starts the flare log in ONGOING_FLOW.
 */
package com.priveren.vc.ui.dashboard

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.FlowType

internal class FlareButtonTap(private val activity: DashboardActivity) : Function0<Unit> {
    override fun invoke() {
        activity.trackEvent(ScreenType.LOG_FLARE_ONGOING, EventType.TAP_END)
        activity.startFlareLog(FlowType.ONGOING_FLOW)
    }
}
