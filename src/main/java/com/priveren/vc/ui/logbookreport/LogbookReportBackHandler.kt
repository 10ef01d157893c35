/*
 * A function object whose every call runs the activity's onBackNavigation; it keeps no state of
 * its own.
 */
package com.priveren.vc.ui.logbookreport

import kotlin.Unit

/**
 * Back action for the screen; it delegates to the activity's navigation handler.
 */
internal class LogbookReportBackHandler(
    private val activity: LogbookReportActivity
) : Function0<Unit> {
    override operator fun invoke() {
        activity.onBackNavigation()
    }
}
