/*
 * Constraint object for the secondary button. It links only to the parent, so it is a single
 * shared object. It wraps its height, fills the width inside defaultSpacing margins and rests
 * bottomSpacing above the parent's bottom.
 */
package com.priveren.vc.common.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Configures the constraints for the secondary button at the bottom of the parent.
 */
internal object SuccessScreenSecondaryButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Width spans parent start to end, inset by defaultSpacing on each side.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent

        // Only the bottom is linked vertically, so the button hugs the parent's bottom at
        // bottomSpacing regardless of the content above.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = ComposeSpacing.bottomSpacing)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeSpacing.defaultSpacing)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeSpacing.defaultSpacing)
    }
}
