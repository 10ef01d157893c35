/*
 * Stateless constraint lambda that links only the top and end edges, leaving start and bottom free
 * so the element keeps its own size.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins this element to the top-right corner of the parent layout.
 */
internal object LogInfusionTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
