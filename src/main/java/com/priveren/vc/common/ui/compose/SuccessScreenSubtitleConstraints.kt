/*
 * Constraint object for the plain-text body: wrap-content size, titleMargin below the title, and
 * centred between the parent's sides. Its links equal those of
 * SuccessScreenHtmlSubtitleConstraints, so both body forms land in the same place.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same constraints as the other title-view block, anchored to the title view with title margin and
 * the remaining two links to the parent.
 */
internal class SuccessScreenSubtitleConstraints(private val titleView: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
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
