/*
 * Click handler for the warning card that passes each tap to a callback supplied at construction.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

internal class UpdateInfusionWarningCardClick(private val onWarningCardClick: () -> Unit) : () -> Unit {

    /**
     * Forwards the tap to the caller-supplied handler unchanged.
     */
    override fun invoke() {
        onWarningCardClick()
    }
}
