/*
 * Stateless constraint lambda, shared as a single object, that holds an element against the bottom
 * edge; the paired start and end links centre it when it is narrower than the parent.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors this element to the bottom of the parent, spanning its full width.
 */
internal object LogInfusionFooterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
