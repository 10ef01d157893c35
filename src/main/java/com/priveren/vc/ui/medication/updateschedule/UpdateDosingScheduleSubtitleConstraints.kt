/*
 * Constraint lambda for the dosing subtitle. It holds the title's reference, and the start-date
 * field is then placed under the subtitle.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element below the dosing title, spanning both horizontal edges.
 */
internal class UpdateDosingScheduleSubtitleConstraints(
    private val titleDosing: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.preferredWrapContent
            height = Dimension.preferredWrapContent
            // With a zero margin below the title, any spacing comes from the content's own
            // padding.
            top.linkTo(titleDosing.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
