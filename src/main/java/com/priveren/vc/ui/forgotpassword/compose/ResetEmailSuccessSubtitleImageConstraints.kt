/*
 * Applies the same constraints as the button image, except that the top margin comes from
 * standardMargin instead of contentTopMargin.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Pins a wrap-content element to the top of the parent with the standard margin, centred
 * horizontally because both start and end are linked.
 */
internal object ResetEmailSuccessSubtitleImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.preferredWrapContent
        // standardMargin() is read on each invoke rather than stored in the object.
        scope.top.linkTo(scope.parent.top, margin = ComposeSpacing.standardMargin())
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
