package com.priveren.vc.ui.logbookreport

import androidx.compose.animation.b_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content that shows the main report screen; the scope and back stack entry
 * are unused.
 */
internal class LogbookReportActivityLogbookReportNavigationClosure1x1(
    private val activity: LogbookReportActivity,
) : @Composable (b_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: b_2,
        it: NavBackStackEntry,
    ) {
        activity.LogbookReportScreen()
    }
}
