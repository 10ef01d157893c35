/*
 * Constraint object for the HTML body row. It wraps its content, sits titleMargin below the
 * title's bottom and is centred between the parent's start and end. The caller builds one per
 * titleView reference and remembers it.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element against the title view with title margin. Its body matches the other
 * title-view block, so changing one leaves the other unchanged.
 */
internal class SuccessScreenHtmlSubtitleConstraints(private val titleView: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(titleView.bottom, ComposeSpacing.titleMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
