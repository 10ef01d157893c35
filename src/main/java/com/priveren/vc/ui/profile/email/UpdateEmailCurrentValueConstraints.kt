/*
 * Constraint block that hangs the current-email row under the section label.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below curEmail, separated by fieldBottomSpacing, with the standard horizontal
 * margins on both sides.
 */
internal class UpdateEmailCurrentValueConstraints(
    private val curEmail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // These margins add to the horizontal padding of the parent ConstraintLayout, so this row
        // sits further in than the title and confirm field, which link to the parent without
        // margins.
        start.linkTo(parent.start, ComposeSpacing.screenHorizontalMargin)
        end.linkTo(parent.end, ComposeSpacing.screenHorizontalMargin)
        top.linkTo(curEmail.bottom, ComposeSpacing.fieldBottomSpacing)
    }
}
