package com.priveren.vc.ui.compose

/**
 * A no-op callback that ignores the string it is given.
 */
internal object ComposeComponentsSpinnerViewClosure1x2x1x3 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
