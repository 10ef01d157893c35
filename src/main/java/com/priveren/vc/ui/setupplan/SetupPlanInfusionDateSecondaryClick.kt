/*
 * Button handler on the infusion date stage that either ends the activity or moves the flow to
 * whichever stage the view model chooses after INFUSION_DATE. Which path it takes depends only on
 * the entry-screen string that the handler is given at construction. Nothing is stored; each tap
 * decides again from that fixed string and the view model's current answer.
 */
package com.priveren.vc.ui.setupplan

import androidx.navigation.NavController

import com.priveren.vc.samd.enums.InfusionStage

/**
 * Click handler for the primary navigation button.
 *
 * This button has two behaviors:
 * - When launched from "Add another infusion" → closes the activity.
 * - Otherwise → resolves the next navigation route based on the current flow stage.
 *
 * @param screenCalledFrom Indicates whether the screen was launched from "Add another infusion".
 * @param activity Activity instance used to close the screen or trigger navigation.
 * @param navController Navigation controller used to navigate to the next step.
 */
internal class SetupPlanInfusionDateSecondaryClick(
    private val screenCalledFrom: String,
    private val activity: SetupPlanAndPhasesActivity,
    private val navController: NavController,
) : () -> Unit {

    /**
     * Executes the button click action.
     *
     * Behavior depends on the entry screen:
     * - `ANOTHER_INFUSION` → finishes the activity.
     * - Default → resolves and navigates to the next infusion stage.
     */
    override fun invoke() {
        // The comparison is against the enum's string value, so an unknown or empty
        // screenCalledFrom falls through to stage navigation.
        if (screenCalledFrom == InfusionStage.ANOTHER_INFUSION.value) {
            // finish ends the whole activity, so no further stage of this flow is shown and no
            // navigation call is made on this path.
            activity.finish()
        } else {
            // Despite its name, resolveButtonText is used here for the next stage; isFromSetupPlan
            // is false because this path never starts from the setup plan.
            val nextStage = activity.activityViewModel.resolveButtonText(
                InfusionStage.INFUSION_DATE,
                isFromSetupPlan = false,
            )
            // The controller passed to this handler is used, not activity.navController, so the
            // creator of the handler chooses which controller moves.
            activity.navigateToStage(nextStage, navController)
        }
    }
}
