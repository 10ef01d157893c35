/*
 * A no-argument callback that UI code can hold to ask for back navigation through the activity's
 * dispatcher rather than ending the activity itself.
 */
package com.priveren.vc.ui.setupplan

/**
 * Sends the action to the back dispatcher so registered back callbacks run as for a system back
 * press.
 */
internal class SetupPlanAndPhasesBackAction(private val activity: SetupPlanAndPhasesActivity) :
    () -> Unit {
    override operator fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
