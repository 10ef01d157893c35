/*
 * Constrains a ConstraintLayout child so its top sits below the bottom of a given reference with
 * large spacing, and its start and end follow the parent with standard spacing.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/**
 * Being a (ConstrainScope) -> Unit, an instance can be passed straight to constrainAs and
 * remembered keyed on exampleCard.
 */
internal class ExampleCardConstraints(
    private val exampleCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }

    fun applyConstraints(constrainScope: ConstrainScope) {
        val n: HorizontalAnchorable = constrainScope.top
        val b: ConstraintLayoutBaseScope.HorizontalAnchor = exampleCard.bottom

        n.linkTo(b, ComposeSpacing.largeSpacing())
        constrainScope.start.linkTo(constrainScope.parent.start, ComposeSpacing.standardSpacing())
        constrainScope.end.linkTo(constrainScope.parent.end, ComposeSpacing.standardSpacing())
    }
}
