package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b_2

/**
 * All four anchors are tied to closeCv, so this element takes closeCv's bounds.
 */
internal class PlanDetailsPlanDetailsClosure1x2x7x1x1(private val closeCv: b_2) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.h.a(closeCv.d)
        constrainAs.e.a(closeCv.b)
        constrainAs.i.a(closeCv.e)
        constrainAs.d.a(closeCv.a)
    }
}
