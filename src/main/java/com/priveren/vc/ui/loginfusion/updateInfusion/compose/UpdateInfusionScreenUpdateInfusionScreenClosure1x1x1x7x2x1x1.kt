package com.priveren.vc.ui.loginfusion.updateInfusion.compose

internal class UpdateInfusionScreenUpdateInfusionScreenClosure1x1x1x7x2x1x1(private val onWarningCardClick: () -> Unit) : () -> Unit {

    /**
     * Forwards the tap to the caller-supplied handler unchanged.
     */
    override fun invoke() {
        onWarningCardClick()
    }
}
