/*
 * Wraps the caller's lambda in a class, so the screen can remember one instance per lambda and
 * hand outlinedButtonView a stable onClick.
 */
package com.priveren.vc.common.ui.compose

/**
 * Click handler of the secondary button.
 * @param secondaryButtonClick The function invoked when the button is clicked.
 */
internal class SuccessScreenSecondaryButtonClick(
    private val secondaryButtonClick: () -> Unit
) : () -> Unit {
    /**
     * Forwards each click directly to secondaryButtonClick, with no extra handling.
     */
    override fun invoke() {
        secondaryButtonClick()
    }
}
