package com.priveren.vc.ui.medication

/**
 * Invokes the go-to-settings click callback.
 */
internal class AutoLoggingGoToSettingsClick(
    private val goToSettingsClick: () -> Unit
) : () -> Unit {
    /**
     * Forwards each invocation unchanged; the callback runs on every call.
     */
    override fun invoke() = goToSettingsClick()
}
