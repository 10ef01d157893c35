/*
 * Pins an element to the parent's top-end corner. The top margin comes from the top spacing and
 * the end margin from the start spacing. Width, height and bottom are left unset.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.constraintlayout.compose.ConstrainScope

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Stateless, so a single shared instance serves every layout pass.
 */
internal object PlanDetailsTopEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // The spacing comes from ComposeSpacing, so changing it there moves this element along
        // with the rest of the screen.
        constrainAs.end.linkTo(constrainAs.parent.end, ComposeSpacing.startSpacing())
        constrainAs.top.linkTo(constrainAs.parent.top, ComposeSpacing.topSpacing())
    }
}
