/*
 * Places a composable in a ConstraintLayout below the given reference, separated by the section
 * spacing, and links it to both horizontal edges of the parent.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class ConstrainSubtitle(private val subtitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainSize(scope)
    }

    private fun constrainSize(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(subtitle.bottom, ComposeSpacing.sectionSpacing)

            // Linking both start and end to the parent, with no width set here, centres the
            // element horizontally within the parent.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
