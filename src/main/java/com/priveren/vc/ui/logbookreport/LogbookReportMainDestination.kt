/*
 * Adapts the activity's LogbookReportScreen composable to the two-argument signature a navigation
 * destination expects, calling it with the activity as receiver.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Navigation destination content that shows the main report screen; the scope and back stack entry
 * are unused.
 */
internal class LogbookReportMainDestination(
    private val activity: LogbookReportActivity,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        activity.LogbookReportScreen()
    }
}
