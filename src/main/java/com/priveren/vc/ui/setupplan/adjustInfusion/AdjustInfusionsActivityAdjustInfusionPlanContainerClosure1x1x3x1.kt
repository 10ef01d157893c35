/*
 * Logs an analytics event, then launches SetupPlanAndPhasesActivity through activity.launcher. It
 * passes the first stage's id and the isCalledFromPlan flag, and uses the ScreenTransitions enter
 * and exit animations.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import animations.ScreenTransitions
import com.priveren.vc.ui.setupplan.SetupPlanAndPhasesActivity

internal class AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1x3x1(
    private val activity: AdjustInfusionsActivity
) : Function0<Unit> {
    override fun invoke() {
        // Defaults to true when the starting intent lacks the extra, and is forwarded unchanged.
        val isCalledFromPlan = activity.intent.getBooleanExtra("isCalledFromPlan", true)
        val firstStage = activity.viewModel.getFirstStage()
        activity.trackEvent(activity.analyticsKey(), activity.eventPair().first)
        // FirstStage is null when getFirstStage returns null, because of the safe call on id.
        activity.launcher.launch(
            Intent(
                activity,
                SetupPlanAndPhasesActivity::class.java
            ).putExtras(
                bundleOf(
                    "FirstStage" to firstStage?.id,
                    "isCalledFromPlan" to isCalledFromPlan
                )
            ), ActivityOptionsCompat.makeCustomAnimation(activity, ScreenTransitions.enter, ScreenTransitions.exit)
        )
    }
}
