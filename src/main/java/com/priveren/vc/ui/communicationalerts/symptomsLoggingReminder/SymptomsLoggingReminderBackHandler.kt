/*
 * Adapts the activity's back handling to a () -> Unit, calling handleOnBackPressed on whatever
 * getBackPressedCallback returns at the moment it is invoked.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

/**
 * Routes the back action to the activity's back-press handler.
 */
internal class SymptomsLoggingReminderBackHandler(
    private val activity: SymptomsLoggingReminderActivity
) : () -> Unit {
    override fun invoke() {
        activity.getBackPressedCallback().handleOnBackPressed()
    }
}
