/*
 * Constrains an element to wrap its content, centred between the parent's start and end, with its
 * top placed below the parent's top by the content top margin.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Like the standard top element but offset by the content top margin, so changing either spacing
 * value moves only its own element.
 */
internal object ResetEmailSuccessButtonImageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // preferredWrapContent lets the element shrink when its constraints leave less room than
        // its content wants.
        scope.width = Dimension.preferredWrapContent
        scope.height = Dimension.preferredWrapContent
        scope.top.linkTo(scope.parent.top, margin = ComposeSpacing.contentTopMargin())
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
