/*
 * Records a TAP_BACK event for the HCP_REPORT screen, then ends the screen directly with finish;
 * unlike LogbookReportBackHandler, it does not call onBackNavigation.
 */
package com.priveren.vc.ui.logbookreport

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

/**
 * Back handler: the tap is tracked first, then the activity is finished.
 */
internal class LogbookReportNavIconClick(
    private val activity: LogbookReportActivity,
) : () -> Unit {
    override fun invoke() {
        activity.trackEvent(
            ScreenType.HCP_REPORT,
            EventType.TAP_BACK,
        )
        // Finishing after tracking ensures the event is sent while the activity is still alive.
        activity.finish()
    }
}
