/*
 * Constraint lambda for the button row at the bottom of the screen, centred between the parent's
 * start and end edges.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Unlike its siblings, it is tied to a bottom anchor rather than to the element above it, so it
 * stays in place whatever the content height.
 */
internal object UpdateDosingScheduleButtonRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // preferredWrapContent sizes the row to its content but lets the layout shrink it when
            // the content is wider than the space between the links.
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The zero margin puts it flush against the anchor; move spacing here if it needs
            // room.
            bottom.linkTo(parent.bottom)
        }
    }
}
