/*
 * Navigation action the activity uses for the edit-success route: it navigates to the given route
 * string and clears the back stack down to the default selection route.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.navigation.NavController
import routes.AdjustInfusionRoutes

internal class AdjustInfusionSuccessNavigation(
    private val navController: NavController
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        navController.navigate(it) {
            // Pops everything above the default selection route, and the true flag also removes
            // that route, so back never returns to it after this jump.
            popUpTo(AdjustInfusionRoutes.DefaultSelection.route) { inclusive = true }
        }
    }
}
