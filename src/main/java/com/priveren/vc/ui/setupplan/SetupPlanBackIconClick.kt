/*
 * Tap handler for the back icon that passes the tap to the activity's back handling, guarded by
 * the same visibility state that the icon reads.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.runtime.State

/**
 * Handles click behavior for the back icon.
 *
 * Triggers the activity's back handling only when the back icon is visible.
 */
internal class SetupPlanBackIconClick(
    private val activity: SetupPlanAndPhasesActivity,
    private val isBackVisibleState: State<Boolean?>,
) : () -> Unit {

    override fun invoke() {
        // A null value counts as hidden, matching the icon, so a tap on the empty slot does
        // nothing.
        if (isBackVisibleState.value == true) {
            // This runs the activity's own back logic, not the back dispatcher that
            // SetupPlanAndPhasesBackAction uses.
            activity.handleBackPress()
        }
    }
}
