/*
 * Constraint block that sizes an element to wrap its content, pins its top to the parent's top at
 * the alternate top margin and centres it between the parent's edges.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Same constraint block as the top-margin variant, except the first link is offset by the
 * alternate top margin instead.
 */
internal object SuccessScreenTickIconConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Preferred wrap content sizes the element to its content but lets it shrink when the
            // constraints leave less room.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(parent.top, ComposeSpacing.altTopMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
