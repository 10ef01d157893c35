package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b_2

/**
 * Constraints for the product name, pinned relative to the parent and to the productName reference
 * passed in.
 */
internal class PlanDetailsPlanDetailsClosure1x2x4x1(private val productName: b_2) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.h.a(constrainAs.g.d)
        constrainAs.e.a(constrainAs.g.b)
        constrainAs.i.a(productName.a)
    }
}
