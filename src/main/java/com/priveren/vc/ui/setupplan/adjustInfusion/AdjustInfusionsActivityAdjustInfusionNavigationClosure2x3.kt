/*
 * Composes the success destination: activity.successScreenContent is rendered, and the view
 * model's screen type is then set to ADJUST_SUCCESS. It shares the trace and ordering pattern of
 * the infusion and date-reminder destinations but uses the success content.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.samd.enums.AdjustInfusionScreenType

internal class AdjustInfusionsActivityAdjustInfusionNavigationClosure2x3(
    private val activity: AdjustInfusionsActivity
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Trace events are emitted only when isTraceInProgress is true, and the end call is
        // guarded by the same check so that each start gets its end.
        if (isTraceInProgress())
            traceEventStart(
                -765409067,
                changed,
                -1,
                "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionNavigation.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:259)"
            )

        activity.successScreenContent(composer, 8)
        activity.viewModel.setScreenType(AdjustInfusionScreenType.ADJUST_SUCCESS.type)

        if (isTraceInProgress())
            traceEventEnd()
    }
}
