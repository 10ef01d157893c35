/*
 * Click callback that reports the flipped password visibility.
 */
package com.priveren.vc.ui.compose

internal class DecorationBoxPasswordToggleClick(
    private val onPasswordVisibilityChange: (Boolean) -> Unit,
    private val isPassVisible: Boolean
) : Function0<Unit> {
    /**
     * Reports the opposite of the visibility captured when this lambda was built.
     */
    override fun invoke() {
        toggleVisibility()
    }

    fun toggleVisibility() {

        // The captured value never changes, so every click on one instance reports the same
        // result; e.g. false gives true each time.
        onPasswordVisibilityChange.invoke(!isPassVisible)
    }
}
