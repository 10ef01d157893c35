package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.e_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Positions the example card below another reference (exampleCard) and pins its start and end to
 * the parent, so it is passed to constrainAs as the constraint block.
 */
internal class ExampleCardConstraints(
    private val exampleCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        applyConstraints(constrainScope)
    }

    fun applyConstraints(constrainScope: ConstrainScope) {
        val n: n_2 = constrainScope.i()
        val b: e_2.b_2 = exampleCard.a()

        // The top is linked to the bottom of exampleCard with a large-spacing margin.
        n_2.a_2.a(n, b, ComposeSpacing.largeSpacing(), 0f, 4, null)
        // Start and end are linked to the parent edges, each with standard spacing.
        q_2.a_2.a(constrainScope.h(), constrainScope.g().d(), ComposeSpacing.standardSpacing(), 0f, 4, null)
        q_2.a_2.a(constrainScope.e(), constrainScope.g().b(), ComposeSpacing.standardSpacing(), 0f, 4, null)
    }
}
