package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Holds the two sibling references so that constraints can be resolved against them once the
 * layout runs.
 */
internal class PlanSetUpCompletedPlanSetUpCompletedClosure1x1x2x1x1x6x1(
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
        HorizontalAnchorable.DefaultImpls.a(constrainAs.i(), pushHeader.a(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.DefaultImpls.a(constrainAs.h(), constrainAs.g().d(), 0.0f, 0.0f, 6, null)
        VerticalAnchorable.DefaultImpls.a(constrainAs.e(), constrainAs.g().b(), 0.0f, 0.0f, 6, null)
        // Bottom is tied to the reminder card, so removing that card reference would leave the
        // item unbounded below.
        HorizontalAnchorable.DefaultImpls.a(constrainAs.d(), reminderCard.e(), 0.0f, 0.0f, 6, null)
    }

}
