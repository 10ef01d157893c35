/*
 * Anchors an element to the bottom of its ConstraintLayout: start and end link to the parent,
 * which centres a wrap-content element horizontally, and bottom links to the parent's bottom.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.constraintlayout.compose.ConstrainScope

internal object SymptomsLoggingReminderBottomConstraints :
    (ConstrainScope) -> Unit {
    /**
     * Pins the element to the parent's start, end and bottom edges, giving it the parent's width
     * at the bottom of the layout.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
