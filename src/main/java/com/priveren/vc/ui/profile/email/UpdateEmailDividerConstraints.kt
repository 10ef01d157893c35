/*
 * Constraint block that places the divider under the current-email row.
 */
package com.priveren.vc.ui.profile.email

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the element below emailInfo with dividerVerticalMargin above it and the standard
 * horizontal screen margins.
 */
internal class UpdateEmailDividerConstraints(
    private val emailInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start, ComposeSpacing.screenHorizontalMargin)
        end.linkTo(parent.end, ComposeSpacing.screenHorizontalMargin)
        // dividerVerticalMargin sets only the gap above; the gap below comes from the element
        // whose top links to the divider's bottom.
        top.linkTo(emailInfo.bottom, ComposeSpacing.dividerVerticalMargin)
    }
}
