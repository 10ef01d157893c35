/*
 * Anchors an element's bottom a buttonSpacing above the top of the given reference, so the element
 * sits directly above that reference.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x7x1(
    private val secondaryBtnView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // fillToConstraints takes the width from the space between the start and end anchors, each
        // inset by standardMargin, instead of from the content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.preferredWrapContent
        scope.bottom.linkTo(secondaryBtnView.top, margin = ComposeSpacing.buttonSpacing())
        scope.start.linkTo(scope.parent.start, margin = ComposeSpacing.standardMargin())
        scope.end.linkTo(scope.parent.end, margin = ComposeSpacing.standardMargin())
    }
}
