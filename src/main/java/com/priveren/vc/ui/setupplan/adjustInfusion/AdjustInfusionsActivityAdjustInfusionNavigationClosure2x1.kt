/*
 * Composes the adjust-infusion destination of the activity's navigation graph: it renders
 * activity.infusionScreenContent, then stores ADJUST_INFUSION as the view model's screen type.
 * Trace start and end calls wrap the work only while a trace is running.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.samd.enums.AdjustInfusionScreenType

internal class AdjustInfusionsActivityAdjustInfusionNavigationClosure2x1(
    private val activity: AdjustInfusionsActivity
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        if (isTraceInProgress())
            traceEventStart(
                -646087795,
                changed,
                -1,
                "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionNavigation.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:241)"
            )

        // Content comes first, so setScreenType runs on every invocation of this destination, each
        // time after the content has been composed.
        activity.infusionScreenContent(composer, 8)
        activity.viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_INFUSION.type)

        if (isTraceInProgress())
            traceEventEnd()
    }
}
