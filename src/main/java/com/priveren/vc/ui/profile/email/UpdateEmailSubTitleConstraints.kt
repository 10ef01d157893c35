/*
 * Constraint block for the subtitle, placed under the title reference given at construction.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below title with horizontal margins on both sides, so its width range is the
 * parent minus two margins.
 */
internal class UpdateEmailSubTitleConstraints(
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start, ComposeSpacing.screenHorizontalMargin)
        end.linkTo(parent.end, ComposeSpacing.screenHorizontalMargin)
        // The gap uses textTopMargin, the same spacing the section label uses under the
        // description, so the text blocks on this screen share one vertical rhythm.
        top.linkTo(title.bottom, ComposeSpacing.textTopMargin)
    }
}
