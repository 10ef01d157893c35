/*
 * Click callback that passes false to the view model's reminder-enabled update and changes nothing
 * else.
 */
package com.priveren.vc.ui.setupplan

/**
 * Turns the reminder off when this option is chosen.
 */
internal class SetupPlanReminderDisableClick(
    private val activity: SetupPlanAndPhasesActivity
) : () -> Unit {
    override operator fun invoke() {
        activity.activityViewModel.updateReminderEnabled(false)
    }
}
