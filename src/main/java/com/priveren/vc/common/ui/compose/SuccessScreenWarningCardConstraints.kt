/*
 * Constraint block that places an element contentMargin below the subtitleView reference's bottom
 * and centres it horizontally between the parent's edges, with no margins at the sides.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element against the subtitle view with content margin. Unlike its siblings, it makes
 * no Dimension calls first.
 */
internal class SuccessScreenWarningCardConstraints(private val subtitleView: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Width and height are never set here, so the element keeps the scope's default
        // dimensions.
        with(scope) {
            top.linkTo(subtitleView.bottom, ComposeSpacing.contentMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
