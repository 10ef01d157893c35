/*
 * One shared stateless object; invoking it returns at once.
 */
package com.priveren.vc.ui.compose

/**
 * A no-op callback for the progress bar.
 */
internal object ProgressBarNoOp : () -> Unit {
    override fun invoke() {
    }
}
