package com.priveren.vc.ui.loginfusion.compose

/**
 * Forwards the warning card tap to the supplied handler.
 */
internal class LogInfusionFlowLogInfusionScreenClosure1x1x1x7x2x1x1(
    private val onWarningCardClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onWarningCardClick.invoke()
    }
}
