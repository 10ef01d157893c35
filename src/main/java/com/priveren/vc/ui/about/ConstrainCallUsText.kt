package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constrain compose function which aligns 'phone number' text just below 'call us' text.
 */
internal class ConstrainCallUsText(
    private val callUsText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // XXS keeps this text visually grouped with the title above it. The start inset must
            // stay equal to the title's Xxxl or the two lines stop aligning.
            top.linkTo(callUsText.bottom, ComposeSpacing.XXS)
            start.linkTo(parent.start, ComposeSpacing.Xxxl)
        }
    }
}
