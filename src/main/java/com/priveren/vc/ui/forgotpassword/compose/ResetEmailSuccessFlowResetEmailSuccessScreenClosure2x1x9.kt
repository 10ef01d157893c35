/*
 * Supplies the secondary button's constraint block as a stateless singleton, so the same instance
 * can be passed to constrainAs on every composition.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places the secondary button at the bottom of the parent, spanning its width.
 */
internal object ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x9 : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        // Fill-to-constraints makes the width follow the start and end links below, leaving
        // buttonHorizontalMargin on each side.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        bottom.linkTo(parent.bottom, ComposeSpacing.contentMargin)
        start.linkTo(parent.start, ComposeSpacing.buttonHorizontalMargin)
        end.linkTo(parent.end, ComposeSpacing.buttonHorizontalMargin)
    }
}
