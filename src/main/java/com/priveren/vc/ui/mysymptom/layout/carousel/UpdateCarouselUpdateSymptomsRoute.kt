/*
 * Maps the update-symptoms destination onto the activity's UpdateSymptomsScreen.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Nav graph destination that renders the update symptoms screen with the activity's NavController.
 */
internal class UpdateCarouselUpdateSymptomsRoute(
    private val activity: UpdateCarouselSymptomsActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // navController must already be assigned on the activity, since it is read here at
        // composition time.
        activity.UpdateSymptomsScreen(activity.navController)
    }
}
