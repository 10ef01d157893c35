package com.priveren.vc.ui.accident.compose

import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import model.AccidentEntry

internal class LogAccidentScreenLogAccidentScreenClosure3x1x1x5(private val accidentVM: AccidentVM) : (AccidentEntry) -> Unit {
    override fun invoke(it: AccidentEntry) {
        // The tapped entry becomes the selected accident time.
        accidentVM.onTimeSelected(it)
    }
}
