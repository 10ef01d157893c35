/*
 * Delete-button handler for the log-accident screen. It records the delete tap, then moves the
 * view model into its error state through onClickEvent.
 */
package com.priveren.vc.ui.accident.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.nonsamd.ui.accident.AccidentState
import com.priveren.vc.nonsamd.ui.accident.AccidentVM

internal class LogAccidentDeleteClick(private val accidentVM: AccidentVM) : () -> Unit {
    override fun invoke() {
        with(accidentVM) {
            // The tap is tracked before the state changes, so the event is logged even if showing
            // the state moves the screen on.
            postAction(EventType.TAP_DELETE_ENTRY)
            onClickEvent(AccidentState.ErrorState)
        }
    }
}
