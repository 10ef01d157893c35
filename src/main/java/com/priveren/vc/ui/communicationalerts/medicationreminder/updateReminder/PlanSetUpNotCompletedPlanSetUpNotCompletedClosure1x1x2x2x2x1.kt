/*
 * Holds a ConstraintLayout constraint block as a class that takes a ConstrainScope, so an instance
 * can go wherever a (ConstrainScope) -> Unit lambda is expected. The subtitle reference it keeps
 * must come from the same layout as the element being constrained.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

// Places the element below the subtitle and links both horizontal sides to the parent.
internal class PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x2x1(
    private val subtitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The gap below the subtitle is ComposeSpacing.sectionSpacing.
        constrainScope.top.linkTo(subtitle.bottom, ComposeSpacing.sectionSpacing)
        // With both start and end linked and no bias set, a narrower element sits centred between
        // the parent edges.
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
