/*
 * Navigation destination for the success screen: it draws SuccessScreen and then records its route
 * name in navRoute. The back stack entry is not read.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class CarouselSymptomSuccessRoute(
    private val activity: CarouselSymptomActivity,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        activity.SuccessScreen()
        // Records "successScreen", the same name the save step navigates to.
        activity.carouselSymptomViewModel.navRoute.value = "successScreen"
    }
}
