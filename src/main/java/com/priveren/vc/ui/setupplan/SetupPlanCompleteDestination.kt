/*
 * Composable destination for the last stage. It records its route as the current stage and then
 * draws the success screen through the activity.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Final destination that shows the success screen instead of the shared parent container.
 */
internal class SetupPlanCompleteDestination(
    private val activity: SetupPlanAndPhasesActivity,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // The route is recorded here too, so the stage stays in step with the back stack.
        activity.activityViewModel.setCurrentStage(
            backStackEntry.destination.route,
        )

        // Called with no arguments, so neither a stage value nor the nav controller reaches the
        // success screen from here.
        activity.infusionSetupSuccess()
    }
}
