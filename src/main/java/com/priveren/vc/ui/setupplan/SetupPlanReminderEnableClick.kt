/*
 * Click callback that passes true to the view model's reminder-enabled update and changes nothing
 * else.
 */
package com.priveren.vc.ui.setupplan

/**
 * Turns the reminder on when this option is chosen.
 */
internal class SetupPlanReminderEnableClick(
    private val activity: SetupPlanAndPhasesActivity
) : () -> Unit {
    override operator fun invoke() {
        activity.activityViewModel.updateReminderEnabled(true)
    }
}
