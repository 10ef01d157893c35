/*
 * Sets up a NavOptionsBuilder to return to one existing route, with pop, single-top and
 * state-restore settings.
 */
package com.priveren.vc.ui.setupplan

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for the back action: go back to the given route without stacking duplicates.
 */
internal class SetupPlanBackNavOptions(private val route: String) :
    (NavOptionsBuilder) -> Unit {
    override operator fun invoke(dsl: NavOptionsBuilder) = configureNavigation(dsl)

    private fun configureNavigation(dsl: NavOptionsBuilder) {
        // Pops destinations above the route; the route itself stays because inclusive is not set.
        dsl.popUpTo(route)
        // With single top, reaching the route while it is already on top reuses that entry instead
        // of pushing a copy.
        dsl.launchSingleTop = true
        // Restores any state that was saved for the destination when it was popped; if nothing was
        // saved, there is nothing to restore.
        dsl.restoreState = true
    }
}
