/*
 * Turns a tap on the push-notification switch into a call of the view model's navigationEvent5;
 * invoke and navigate do the same thing.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM

/**
 * Invoked as a plain () -> Unit callback, so a single instance can be handed straight to a click
 * handler.
 */
internal class PlanSetUpCompletedSwitchTap(private val viewModel: MedicationReminderVM) : () -> Unit {
    override operator fun invoke() {
        navigate()
    }

    fun navigate() {
        // Fires the view model's one-shot navigation event. Each invocation triggers it again;
        // nothing here guards against repeated taps.
        viewModel.navigationEvent5.call()
    }

}
