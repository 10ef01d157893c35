/*
 * Constraint block for the new-email element, passed to constrainAs with the divider reference
 * taken from the same ConstraintLayout.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below divider, reusing dividerVerticalMargin so spacing above and below the
 * divider matches; no horizontal margins.
 */
internal class UpdateEmailNewEmailConstraints(
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Because the element is anchored to divider.bottom, it moves down whenever the content
        // above the divider grows.
        top.linkTo(divider.bottom, ComposeSpacing.dividerVerticalMargin)
    }
}
