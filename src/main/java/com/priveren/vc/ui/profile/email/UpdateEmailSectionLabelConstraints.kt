/*
 * Constraint block for a section label that follows the description block; it takes the
 * description's reference and links only top and start.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below desc and aligns it only to the parent start, so it is not centred
 * horizontally.
 */
internal class UpdateEmailSectionLabelConstraints(
    private val desc: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // With only top and start linked, the label keeps its own measured width and never
        // stretches to the parent end.
        top.linkTo(desc.bottom, ComposeSpacing.textTopMargin)
        start.linkTo(parent.start)
    }
}
