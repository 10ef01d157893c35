/*
 * Constraint block that sizes an element to wrap its content and places it contentMargin below the
 * dateAndTime reference's bottom, centred between the parent's edges with a start margin.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element against the date and time reference. The first link keeps content margin from
 * it; the second adds content margin against the parent.
 */
internal class SuccessScreenTitleBelowDateConstraints(private val dateAndTime: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(dateAndTime.bottom, ComposeSpacing.contentMargin)
            // Only the start link has a margin. The element therefore centres in the space that
            // begins contentMargin in from the parent's start, half a margin off the true centre.
            start.linkTo(parent.start, ComposeSpacing.contentMargin)
            end.linkTo(parent.end)
        }
    }
}
