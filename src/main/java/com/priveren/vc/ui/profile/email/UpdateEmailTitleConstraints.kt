/*
 * Singleton constraint block for the title element; it captures no references, so every caller
 * shares the one instance.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Pins the first element to the top of the parent, offset by the screen top margin, and centres it
 * horizontally.
 */
internal object UpdateEmailTitleConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // screenTopMargin is the only offset. The start and end links have no margins, so the
        // element is centred over the full parent width.
        top.linkTo(parent.top, ComposeSpacing.screenTopMargin)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
