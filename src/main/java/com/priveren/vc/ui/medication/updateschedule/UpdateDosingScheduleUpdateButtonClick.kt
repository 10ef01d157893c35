/*
 * Forwards each click straight to the callback it was given, adding no checks or state.
 */
package com.priveren.vc.ui.medication.updateschedule

/**
 * Wraps the update callback so the button receives a stable callable.
 */
internal class UpdateDosingScheduleUpdateButtonClick(
    private val updateButtonCallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        updateButtonCallback()
    }
}
