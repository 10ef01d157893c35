/*
 * A single shared no-argument callback object whose invocation has no effect.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal object UpdateCarouselDeleteSuccessNoOp : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
