/*
 * Places an element below the given reference, separated by iconTextMargin, at preferred
 * wrap-content size.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x4x1(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.preferredWrapContent
        scope.top.linkTo(icon.bottom, margin = ComposeSpacing.iconTextMargin())
        // Only the start side carries a margin, so the element is centered between the parent's
        // start plus that margin and the parent's end.
        scope.start.linkTo(scope.parent.start, margin = ComposeSpacing.iconTextMargin())
        scope.end.linkTo(scope.parent.end)
    }
}
