/*
 * Constraint lambda for the warning row that holds the date picker row's reference, so the warning
 * sits contentSpacing below that row and shifts with it when the picker row changes height.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places this element below the date picker row with content spacing, spanning the parent's width.
 */
internal class LogInfusionWarningRowConstraints(
    private val datePickerRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(datePickerRow.bottom, ComposeSpacing.contentSpacing)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
