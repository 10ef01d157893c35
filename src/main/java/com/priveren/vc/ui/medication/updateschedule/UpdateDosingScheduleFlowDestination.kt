/*
 * Navigation destination content for the dosing-schedule form. It takes the activity at
 * construction and reads the activity's view model, fragment manager, binding, components and
 * utility provider again on each composition.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Renders the dosing-schedule flow as a navigation destination, passing the activity's own view
 * model, fragment manager and UI services so the flow shares state with the host activity.
 */
internal class UpdateDosingScheduleFlowDestination(
    private val activity: UpdateDosingScheduleActivity
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    /**
     * The left CTA runs the update action and the right CTA runs the close action. Swapping the
     * two would change which button logs TAP_CLOSE and goes back.
     */
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Both CTA handlers are built per composition and hold only the activity reference.
        updateDosingScheduleFlow(
            viewModel = activity.viewModelOf(),
            fm = activity.supportFragmentManager,
            binding = activity.composeBinding(),
            dependencies = activity.composeComponents(),
            utitilyProvider = activity.utilityProvider(),
            onLeftCtaClick = UpdateDosingScheduleUpdateAction(activity),
            onRightCtaClick = UpdateDosingScheduleCloseAction(activity)
        )
    }
}
