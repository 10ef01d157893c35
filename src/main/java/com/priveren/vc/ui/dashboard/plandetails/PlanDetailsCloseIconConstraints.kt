/*
 * Makes an element share another reference's box by linking each of its four edges to the matching
 * edge of the reference passed in, so it lies exactly over that reference.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * All four anchors are tied to closeCv, so this element takes closeCv's bounds.
 */
internal class PlanDetailsCloseIconConstraints(private val closeCv: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(closeCv.start)
        constrainAs.end.linkTo(closeCv.end)
        constrainAs.top.linkTo(closeCv.top)
        constrainAs.bottom.linkTo(closeCv.bottom)
    }
}
