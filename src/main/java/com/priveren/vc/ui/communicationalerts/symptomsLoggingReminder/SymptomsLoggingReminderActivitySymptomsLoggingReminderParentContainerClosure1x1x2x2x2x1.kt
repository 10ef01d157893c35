package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerClosure1x1x2x2x2x1(
    private val titleTextView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Places the element below titleTextView with standard spacing on every linked side, so it
     * moves whenever the title moves.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeSpacing.standard)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeSpacing.standard)
        constrainScope.top.linkTo(titleTextView.bottom, margin = ComposeSpacing.standard)
    }
}
