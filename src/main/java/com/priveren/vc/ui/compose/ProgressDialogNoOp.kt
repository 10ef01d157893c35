/*
 * One shared stateless object; invoking it returns immediately with no effect.
 */
package com.priveren.vc.ui.compose

/**
 * A no-op callback for the progress dialog.
 */
internal object ProgressDialogNoOp : () -> Unit {
    override fun invoke() {
    }
}
