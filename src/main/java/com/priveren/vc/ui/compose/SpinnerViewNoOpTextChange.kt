/*
 * A shared, stateless text-change callback that discards every string.
 */
package com.priveren.vc.ui.compose

/**
 * A no-op callback that ignores the string it is given.
 */
internal object SpinnerViewNoOpTextChange : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
