/*
 * Continue action for the log infusion form. It logs TAP_CONTINUE under a screen chosen by the
 * view model's current classification, asks the view model to insert the infusion, and navigates
 * to the success screen.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.navigation.NavController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM

internal class LogInfusionContinueClick(
    internal val viewModel: LogInfusionVM,
    internal val baseUtilityProvider: BaseUtilityProvider,
    internal val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        // The classification is read from the view model at tap time, unlike the close handler,
        // which fixes it at construction.
        when (viewModel.getScreenType()) {
            // No analytics event is logged for a blocked entry.
            LogMedicationScreenType.BLOCKED -> Unit
            // Warning entries are logged under their own timestamp-warning screen, and any other
            // type falls back to the plain timestamp screen.
            LogMedicationScreenType.WARNING -> {
                baseUtilityProvider.logAnalyticsEvent(
                    screenType = ScreenType.LOG_INFUSION_TIMESTAMP_WARNING,
                    eventType = EventType.TAP_CONTINUE
                )
            }
            else -> {
                baseUtilityProvider.logAnalyticsEvent(
                    screenType = ScreenType.LOG_INFUSION_TIMESTAMP,
                    eventType = EventType.TAP_CONTINUE
                )
            }
        }
        // Runs for every screen type, blocked included; only the analytics event depends on the
        // type.
        viewModel.insertInfusion()
        // The route strings "successScreen" and "logInfusion" must match destinations registered
        // in the navigation graph, or navigate throws.
        navController.navigate("successScreen") {
            // Removing the "logInfusion" destination itself along with everything above it means
            // Back from the success screen skips the log form, so the same infusion cannot be
            // submitted twice.
            popUpTo("logInfusion") {
                inclusive = true
            }
        }
    }
}
