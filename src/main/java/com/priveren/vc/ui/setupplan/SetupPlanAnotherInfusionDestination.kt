/*
 * Composable destination for the another-infusion route. It first reports its route to the view
 * model, then draws the shared parent container fixed to InfusionStage.ANOTHER_INFUSION, using the
 * activity's nav controller.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.priveren.vc.samd.enums.InfusionStage

/**
 * Navigation destination for the another infusion stage, recording the route as the current stage
 * before it is drawn.
 */
internal class SetupPlanAnotherInfusionDestination(
    private val activity: SetupPlanAndPhasesActivity,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // This runs on every recomposition of the destination, so setCurrentStage must tolerate
        // repeated calls and a null route.
        activity.activityViewModel.setCurrentStage(
            backStackEntry.destination.route,
        )

        // The stage passed here comes from this class and not from the route, so a change of route
        // alone does not change what the container is asked to show.
        activity.infusionInjectionParentContainer(
            value = InfusionStage.ANOTHER_INFUSION,
            navController = activity.navController,
        )
    }
}
