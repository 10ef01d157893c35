/*
 * Confirm-button handler for the log-accident screen. It posts an analytics action chosen by the
 * log flow mode, then asks the view model to log the accident.
 */
package com.priveren.vc.ui.accident.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.nonsamd.ui.accident.AccidentVM

internal class LogAccidentConfirmClick(private val accidentVM: AccidentVM) : () -> Unit {
    override fun invoke() {
        // A null confirmed flag counts as not confirmed and is tracked as a change of entry.
        accidentVM.postAction(
            if (accidentVM.logFlowMode.value == true) EventType.TAP_CONTINUE
            else EventType.TAP_CHANGE_ENTRY
        )
        accidentVM.logAccident()
    }
}
