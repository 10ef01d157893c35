package com.priveren.vc.ui.setupplan

/**
 * Turns the reminder off when this option is chosen.
 */
internal class SetupPlanAndPhasesActivitySetupInfusionReminderContainerClosure1x1x3x1(
    private val activity: SetupPlanAndPhasesActivity
) : () -> Unit {
    override operator fun invoke() {
        activity.activityViewModel.updateReminderEnabled(false)
    }
}
