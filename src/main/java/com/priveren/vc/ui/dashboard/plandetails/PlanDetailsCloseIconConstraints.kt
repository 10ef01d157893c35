package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * At the parent's end, centred on closeCv's row: the close icon sits at the header's top end, beside its title.
 */
internal class PlanDetailsCloseIconConstraints(private val closeCv: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(closeCv.top)
        constrainAs.bottom.linkTo(closeCv.bottom)
    }
}
