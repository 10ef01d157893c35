/*
 * Constrain block for the notice that appears while dosing reminders are switched off. Invoking it
 * with a ConstrainScope delegates to applyConstraints, which holds the element between the push
 * header above and the reminder card below and links its start and end to the parent. Both
 * references must come from the createRefs of the same ConstraintLayout as the element being
 * constrained.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Holds the two sibling references so that constraints can be resolved against them once the
 * layout runs.
 */
internal class ConstrainNotEnabledCard(
    private val pushHeader: ConstrainedLayoutReference,
    private val reminderCard: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }

    // Places the item below the push header, spanning the parent width and above the reminder card
    fun applyConstraints(constrainAs: ConstrainScope) {
        // Zero margins are passed explicitly, and the trailing mask 6 marks the two margin
        // arguments as defaulted.
        constrainAs.top.linkTo(pushHeader.bottom)
        // Linking both start and end to the parent centres a wrap-content element horizontally
        // within it.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Bottom is tied to the reminder card, so removing that card reference would leave the
        // item unbounded below.
        constrainAs.bottom.linkTo(reminderCard.top)
    }

}
