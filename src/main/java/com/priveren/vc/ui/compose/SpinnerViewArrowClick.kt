/*
 * Wraps the spinner arrow's click callback in a named function object.
 */
package com.priveren.vc.ui.compose

internal class SpinnerViewArrowClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Forwards the call to onClick unchanged.
     */
    override fun invoke() {
        onClick()
    }
}
