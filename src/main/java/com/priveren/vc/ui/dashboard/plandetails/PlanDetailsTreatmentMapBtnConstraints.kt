/*
 * Lays out the treatment map button on the plan details header. The button takes the parent's full
 * width, wraps its height to its content, and hangs beneath the reference passed in, with both
 * horizontal edges linked to the parent.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlanDetailsTreatmentMapBtnConstraints(private val productSubTitle: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Both dimensions are set before any links are added; the two factories differ, so
        // swapping them changes how the subtitle is sized.
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.preferredWrapContent
        constrainAs.top.linkTo(productSubTitle.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
