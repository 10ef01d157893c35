/*
 * Wraps the activity's navigation composable as the root content lambda, so composing the screen
 * starts at the activity's navigation.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.runtime.Composable

/**
 * Root composable content that draws the activity's navigation host.
 */
internal class SetupPlanAndPhasesContent(private val activity: SetupPlanAndPhasesActivity) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() = renderScreen()

    @Composable
    private fun renderScreen() {
        // All rendering is left to the activity; this class adds no layout of its own.
        activity.infusionInjectionNavigation()
    }
}
