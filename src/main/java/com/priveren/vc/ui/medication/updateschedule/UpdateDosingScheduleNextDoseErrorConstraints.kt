/*
 * Constraint lambda for the next-dose error message. It holds the next-dose date reference so the
 * error sits directly beneath that field.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same placement as the start-date block, but anchored below the next-dose date.
 */
internal class UpdateDosingScheduleNextDoseErrorConstraints(
    private val doseNextDate: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            // Zero margin; the gap to the next-dose date comes from the content's own padding.
            top.linkTo(doseNextDate.bottom)
            // With both edges pinned to the parent, a message narrower than the row is centred. A
            // wider one is held to the row's width by preferredWrapContent.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
