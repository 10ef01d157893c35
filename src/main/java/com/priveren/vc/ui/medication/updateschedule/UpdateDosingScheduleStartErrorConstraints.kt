/*
 * Constraint lambda for the start-date error. It holds the start-date input's reference so the
 * message sits right under it with no margin.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element below the start-date input, spanning both horizontal edges.
 */
internal class UpdateDosingScheduleStartErrorConstraints(
    private val inputStartDate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // preferredWrapContent in both directions keeps the error at its natural size unless
            // the parent is narrower.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            top.linkTo(inputStartDate.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
