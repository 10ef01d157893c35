/*
 * Constraint object for the pebbles picture: wrap-content size, topMargin below the parent's top,
 * and centred horizontally. It links only to the parent, so one shared object serves every
 * composition.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block whose first two calls pass the same Dimension value, then links three anchors
 * to the parent, offsetting the first by the top margin.
 */
internal object SuccessScreenPebblesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(parent.top, ComposeSpacing.topMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
