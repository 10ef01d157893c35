/*
 * Wraps the warning-card handler as its own function object; each invoke calls that handler once.
 */
package com.priveren.vc.ui.loginfusion.compose

/**
 * Forwards the warning card tap to the supplied handler.
 */
internal class LogInfusionWarningCardClick(
    private val onWarningCardClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onWarningCardClick.invoke()
    }
}
