/*
 * Holds the caller's lambda as a class instance, so the screen can remember it per lambda and pass
 * a stable onClick.
 */
package com.priveren.vc.common.ui.compose

/**
 * Click handler of the primary button.
 * @param primaryButtonClick The function invoked when the button is clicked.
 */
internal class SuccessScreenPrimaryButtonClick(private val primaryButtonClick: () -> Unit) :
    () -> Unit {
    /**
     * Forwards each click directly to primaryButtonClick, with no extra handling.
     */
    override fun invoke() {
        primaryButtonClick()
    }
}
