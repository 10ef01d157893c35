/*
 * Time-chip selection handler that passes the chosen accident entry straight to the view model's
 * onTimeSelected.
 */
package com.priveren.vc.ui.accident.compose

import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import model.AccidentEntry

internal class LogAccidentTimeChipSelect(private val accidentVM: AccidentVM) : (AccidentEntry) -> Unit {
    override fun invoke(it: AccidentEntry) {
        // Both the id and the full entry are pushed, so the view model sees the same selection
        // through either field.
        accidentVM.onTimeSelected(it)
    }
}
