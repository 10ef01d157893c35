/*
 * Destination for the symptom pages. It draws LogSymptomParentContainer with the activity's
 * navController, then sets navRoute to "symptoms" on every composition; the back stack entry is
 * unused.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class CarouselSymptomSymptomsRoute(
    private val activity: CarouselSymptomActivity,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        activity.LogSymptomParentContainer(activity.navController)
        // The tracker key matches the route name used for the symptoms screen.
        activity.carouselSymptomViewModel.navRoute.value = "symptoms"
    }
}
