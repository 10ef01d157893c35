package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constrain compose function which pins the text to the top and start of the parent.
 */
internal object AboutScreenLayoutsAboutCardViewLayoutClosure1x1x1x2x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Small top gap, wider start inset; the start inset matches the Xxxl used for the text
            // below so both lines share one left edge.
            top.linkTo(parent.top, ComposeSpacing.S)
            start.linkTo(parent.start, ComposeSpacing.Xxxl)
        }
    }

}
