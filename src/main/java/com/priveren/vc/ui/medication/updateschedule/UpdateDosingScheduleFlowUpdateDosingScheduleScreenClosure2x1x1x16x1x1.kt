package com.priveren.vc.ui.medication.updateschedule

/**
 * Wraps the update callback so the button receives a stable callable.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x16x1x1(
    private val updateButtonCallback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        updateButtonCallback()
    }
}
