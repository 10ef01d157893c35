/*
 * Renders a success screen as a navigation destination, taking its dependencies, binding, utility
 * provider and view model from the owning activity. The title, body and button texts each come
 * from the binding's getText, given the module_account string and a per-text string resource.
 * Pressing the button fires the view model's reset event.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.successScreen

internal class UpdateDosingScheduleSuccessDestination(
    private val activity: UpdateDosingScheduleActivity
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The animated scope and back-stack entry go unused, so the screen's content depends only
        // on the activity.
        successScreen(
            dependencies = activity.composeComponents(),
            binding = activity.composeBinding(),
            titleText = activity.composeBinding()
                .getText(
                    stringResource(id = R.string.module_account),
                    stringResource(id = R.string.successScreenTitle)
                ),
            bodyText = activity.composeBinding()
                .getText(
                    stringResource(id = R.string.module_account),
                    stringResource(id = R.string.successScreenBody)
                ),
            buttonText = activity.composeBinding()
                .getText(
                    stringResource(id = R.string.module_account),
                    stringResource(id = R.string.SuccessScreenBtnText)
                ),
            baseUtilityProvider = activity.utilityProvider(),
            onButtonClick = { activity.viewModelOf().fireResetEvent() }
        ) {
        }
    }
}
