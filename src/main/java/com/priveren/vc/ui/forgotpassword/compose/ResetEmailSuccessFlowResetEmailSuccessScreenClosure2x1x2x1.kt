/*
 * Constraint block that links all four edges of an element to the matching edges of the given
 * reference, at preferred wrap-content size.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x2x1(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Because top and bottom, and also start and end, are pinned to the same reference, the
     * element is centered on that reference along both axes.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.preferredWrapContent
        scope.top.linkTo(icon.top)
        scope.start.linkTo(icon.start)
        scope.end.linkTo(icon.end)
        scope.bottom.linkTo(icon.bottom)
    }
}
