package com.priveren.vc.ui.compose

/**
 * A no-op callback for the progress bar.
 */
internal object ComposeComponentsProgressBarClosure3 : () -> Unit {
    override fun invoke() {
    }
}
