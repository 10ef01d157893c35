/*
 * Pops back to the logbookReport route; the route string must match the one the destinations
 * navigate to, such as the success screen's button.
 */
package com.priveren.vc.ui.logbookreport

import androidx.navigation.NavOptionsBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Navigation options used by the observer; it pops the back stack up to the logbook report
 * destination.
 */
internal object LogbookReportPopUpNavOptions : Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo("logbookReport", PopUpToConfigurer)
    }
}
