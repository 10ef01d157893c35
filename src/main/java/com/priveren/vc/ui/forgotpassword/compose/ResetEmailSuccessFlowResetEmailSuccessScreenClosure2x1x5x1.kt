/*
 * Places an element a standardMargin below the given reference, at preferred wrap-content size.
 * The screen uses it to put the email description under the title.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x5x1(
    private val titleView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.preferredWrapContent
        scope.top.linkTo(titleView.bottom, margin = ComposeSpacing.standardMargin())
        // Linking both start and end to the parent centers the wrap-content element horizontally.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
