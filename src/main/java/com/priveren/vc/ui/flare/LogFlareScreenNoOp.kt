/*
 * One shared instance; invoking it has no effect at all.
 */
package com.priveren.vc.ui.flare

/**
 * Shared no-op callback, usable wherever a () -> Unit is required.
 */
internal object LogFlareScreenNoOp: Function0<Unit> {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
