/*
 * Constraint lambda for the next-dose field in the dosing-schedule form. It is built once per
 * reference and runs on each layout pass through constrainAs.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element below the start-date text and stretches it across the row; the reference must
 * come from the same layout scope.
 */
internal class UpdateDosingScheduleNextDoseFieldConstraints(
    private val textStartDate: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            // Only the start-date text decides the vertical position, so moving that text moves
            // this element too.
            top.linkTo(textStartDate.bottom)
            // Together with the next line this pins both horizontal edges, which the two dimension
            // settings above rely on.
            start.linkTo(parent.start)
            // With preferredWrapContent width and both edges pinned, a field narrower than the
            // parent is centred and a wider one is held to the parent's width. All margins here
            // are zero.
            end.linkTo(parent.end)
        }
    }
}
