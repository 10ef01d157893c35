/*
 * Runs from the activity's save-completed observer after reminders and schedule state are updated
 * and before the success route is set, so loading is already off when the success screen shows.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

/**
 * Action registered while setting up the activity's observers.
 *
 * This action:
 * - Resets the plan state in the view model.
 * - Sets the view model's loading state to false.
 */
internal class AdjustInfusionSavedPlanReset(
    private val activity: AdjustInfusionsActivity
) : () -> Unit {

    /**
     * The plan is reset before loading is cleared, so observers of the loading flag see the reset
     * plan once loading ends.
     */
    override fun invoke() {
        activity.viewModel.resetPlan()
        activity.viewModel.setLoading(false)
    }
}
