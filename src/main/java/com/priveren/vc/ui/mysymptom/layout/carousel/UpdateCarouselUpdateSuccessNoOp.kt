/*
 * A single shared no-argument callback object; invoking it changes nothing and returns Unit.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal object UpdateCarouselUpdateSuccessNoOp : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
