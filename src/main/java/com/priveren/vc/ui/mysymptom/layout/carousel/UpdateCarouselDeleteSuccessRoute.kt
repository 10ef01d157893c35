/*
 * Binds the delete-success nav destination to the activity's DeleteEntrySuccessScreen.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Nav graph destination that shows the delete entry success screen.
 */
internal class UpdateCarouselDeleteSuccessRoute(
    private val activity: UpdateCarouselSymptomsActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // The back stack entry is ignored; no arguments are read from it.
        activity.DeleteEntrySuccessScreen()
    }
}
