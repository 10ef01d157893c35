/*
 * Constraint lambda that puts the close row at the parent's top end. No width or height is set, so
 * the row keeps its content size.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so one shared object is reused for every layout pass.
 */
internal object UpdateDosingScheduleCloseRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both links use zero margins, so any spacing must come from the element's own
            // padding.
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
