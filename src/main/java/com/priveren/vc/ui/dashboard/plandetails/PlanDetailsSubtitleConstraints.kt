/*
 * Makes an element span between the parent's start and end edges and sit directly below the
 * reference passed in; PlanDetails uses it to place the body text under its subtitle.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for the product name, pinned relative to the parent and to the productName reference
 * passed in.
 */
internal class PlanDetailsSubtitleConstraints(private val productName: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(productName.bottom)
    }
}
