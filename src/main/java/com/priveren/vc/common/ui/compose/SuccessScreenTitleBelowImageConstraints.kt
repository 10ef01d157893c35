/*
 * Constraint block that sizes an element to wrap its content and places it cardMargin below the
 * pebblesImage reference's bottom, centred between the parent's edges with a start margin.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element against the pebbles image using card margin, not content margin, while the
 * second link still uses content margin against the parent.
 */
internal class SuccessScreenTitleBelowImageConstraints(private val pebblesImage: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(pebblesImage.bottom, ComposeSpacing.cardMargin)
            // With contentMargin on the start link only, horizontal centring is shifted by half
            // that margin, matching the date-based title block.
            start.linkTo(parent.start, ComposeSpacing.contentMargin)
            end.linkTo(parent.end)
        }
    }
}
