/*
 * Navigation destination for the date step. The backStackEntry argument is not read, and every
 * recomposition writes the same route name into navRoute again.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class CarouselSymptomDatePickerRoute(
    private val activity: CarouselSymptomActivity,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Draws the date picker and then records it as the current screen under the "datepicker"
        // key.
        activity.DatePicker(activity.navController)
        activity.carouselSymptomViewModel.navRoute.value = "datepicker"
    }
}
