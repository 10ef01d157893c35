/*
 * Constraint block for the update button: it spans the parent with no horizontal margin, hangs
 * below the confirm-email field and is held above the parent bottom.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the bottom element below confirmEmail and above the parent bottom; with both vertical
 * links set, it is centred between them.
 */
internal class UpdateEmailButtonConstraints(
    private val confirmEmail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // Without horizontal margins, and with the caller's fillMaxWidth, the button spans the
        // parent's padded width.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, ComposeSpacing.screenBottomMargin)
        // Linking to confirmEmail keeps at least buttonTopMargin between the confirm field and
        // this element.
        top.linkTo(confirmEmail.bottom, ComposeSpacing.buttonTopMargin)
    }
}
