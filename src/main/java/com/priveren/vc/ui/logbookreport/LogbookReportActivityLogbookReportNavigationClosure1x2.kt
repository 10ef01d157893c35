package com.priveren.vc.ui.logbookreport

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.common.ui.compose.successScreen

/**
 * Success destination whose primary button returns to the report route and starts another
 * generation.
 */
internal class LogbookReportActivityLogbookReportNavigationClosure1x2(
    private val activity: LogbookReportActivity,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        successScreen(
            composeComponents = activity.composeComponents,
            composeBinding = activity.composeBinding,
            titleText = activity.viewModel.successScreenData?.title,
            message =
                activity.viewModel.successScreenData?.subTitle,
            firstButtonTxt =
                activity.viewModel.successScreenData?.btnPrimary,
            baseUtilityProvider = activity.baseUtilityProvider,
            firstButtonAction = {
                activity.viewModel.setGenerating(true)
                activity.runAfterNavigation {
                    activity.navController.navigate("logbookReport")
                    // Generation starts only after navigation, inside the deferred block, not
                    // while the success screen is still shown.
                    activity.viewModel.onGenerateClick()
                }
            },
            showCloseButton = false,
            onClick = {},
        )
    }
}
