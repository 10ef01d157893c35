package com.priveren.vc.ui.compose

internal class ComposeComponentsSpinnerViewClosure1x2x1x4x1x2x1(
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Forwards the call to onClick unchanged.
     */
    override fun invoke() {
        onClick()
    }
}
