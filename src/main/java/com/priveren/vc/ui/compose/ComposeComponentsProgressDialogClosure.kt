package com.priveren.vc.ui.compose

/**
 * A no-op callback for the progress dialog.
 */
internal object ComposeComponentsProgressDialogClosure : () -> Unit {
    override fun invoke() {
    }
}
