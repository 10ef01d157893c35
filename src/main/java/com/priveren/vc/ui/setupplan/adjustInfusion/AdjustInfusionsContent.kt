package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.runtime.Composable

/**
 * AdjustInfusionsContent
 *
 * Composable content set in onCreate; renders the main body UI for the Adjust Infusions screen.
 */
internal class AdjustInfusionsContent(
    private val activity: AdjustInfusionsActivity
) : @Composable () -> Unit {

    /**
     * Composable entry point invoked by Compose at runtime.
     */
    @Composable
    override fun invoke() {
        /** Renders the screen body for the current composition. */
        activity.showContent()
    }
}
