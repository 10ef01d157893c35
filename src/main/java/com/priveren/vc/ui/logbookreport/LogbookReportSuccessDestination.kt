/*
 * Shows the shared success screen. Its title, subtitle and button text come from the view model's
 * successScreenData, and nulls are passed through when no data is set.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.common.ui.compose.component.SuccessScreen

/**
 * Success destination whose primary button returns to the report route and starts another
 * generation.
 */
internal class LogbookReportSuccessDestination(
    private val activity: LogbookReportActivity,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // isEditable is set to true before executeAction is called, so the flag is already set
        // when the report route is shown; deep link taps do nothing.
        SuccessScreen(
            composeComponents = activity.composeComponents,
            composeBinding = activity.composeBinding,
            title = activity.viewModel.successScreenData?.title,
            subTitle =
                activity.viewModel.successScreenData?.body,
            buttonText =
                activity.viewModel.successScreenData?.btnTitle,
            baseUtilityProvider = activity.baseUtilityProvider,
            onButtonClick = {
                activity.viewModel.isEditable = true
                activity.executeAction {
                    // The route string must match the one LogbookReportPopUpNavOptions pops to.
                    activity.navController.navigate("logbookReport")
                    // Generation starts only after navigation, inside the deferred block, not
                    // while the success screen is still shown.
                    activity.viewModel.onGenerateClick()
                }
            },
            onDeeplinkClick = {},
        )
    }
}
