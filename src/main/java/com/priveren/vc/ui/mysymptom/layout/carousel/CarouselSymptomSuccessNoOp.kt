/*
 * Empty callback: invoking it changes nothing and returns at once.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

/**
 * A no-op callback shared as a single object.
 */
internal object CarouselSymptomSuccessNoOp : () -> Unit {
    override fun invoke() {}
}
