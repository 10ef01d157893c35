/*
 * Sealed, so a when over the routes is exhaustive; DefaultSelection is a singleton that reuses the
 * enum's route string.
 */
package routes

import navigation.InfusionEnums

/**
 * The adjust-infusion screen's routes under the names its navigation uses: the default selection is the
 * list of planned infusions ([InfusionEnums.AdjustInfusionRoute]).
 */
sealed class AdjustInfusionRoutes(val route: String) {
    object DefaultSelection : AdjustInfusionRoutes(InfusionEnums.AdjustInfusionRoute.route)
}
