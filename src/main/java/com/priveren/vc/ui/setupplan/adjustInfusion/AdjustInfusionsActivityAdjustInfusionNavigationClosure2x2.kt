/*
 * Composes the date-reminder destination of the activity's navigation. It shows the same
 * activity.infusionScreenContent as the adjust-infusion destination, then sets the view model's
 * screen type to ADJUST_DATE_REMINDER, so only that value tells the two destinations apart.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.samd.enums.AdjustInfusionScreenType

internal class AdjustInfusionsActivityAdjustInfusionNavigationClosure2x2(
    private val activity: AdjustInfusionsActivity
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress())
            traceEventStart(
                1275266038,
                changed,
                -1,
                "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionNavigation.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:250)"
            )

        activity.infusionScreenContent(composer, 8)
        // Called after the content on each invocation of this destination, the same order the
        // other destinations use.
        activity.viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_DATE_REMINDER.type)

        if (isTraceInProgress())
            traceEventEnd()
    }
}
