package com.priveren.vc.ui.medication

/**
 * Invokes the go-to-settings click callback.
 */
internal class AutoLoggingFlowAutoLoggingFlowClosure1x2x3x1x1x1(
    private val goToSettingsClick: () -> Unit
) : () -> Unit {
    /**
     * Forwards each invocation unchanged; the callback runs on every call.
     */
    override fun invoke() = goToSettingsClick()
}
