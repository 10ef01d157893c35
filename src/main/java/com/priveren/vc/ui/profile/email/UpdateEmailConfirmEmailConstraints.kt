/*
 * Constraint block that chains the confirm-email field under the new-email field, so that field's
 * height, including any error text, sets where this one starts.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below newEmail, separated by inputFieldSpacing, and centres it across the
 * full parent width.
 */
internal class UpdateEmailConfirmEmailConstraints(
    private val newEmail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // No horizontal margins here, so only the parent's padding insets this field.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(newEmail.bottom, ComposeSpacing.inputFieldSpacing)
    }
}
