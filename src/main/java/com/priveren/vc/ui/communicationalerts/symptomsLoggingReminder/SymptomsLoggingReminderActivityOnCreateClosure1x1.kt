package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

/**
 * Routes the back action to the activity's back-press handler.
 */
internal class SymptomsLoggingReminderActivityOnCreateClosure1x1(
    private val activity: SymptomsLoggingReminderActivity
) : () -> Unit {
    override fun invoke() {
        activity.getBackPressedCallback().handleOnBackPressed()
    }
}
