/*
 * Positions a composable in a ConstraintLayout directly under the given reference with no gap,
 * pinning its start and end to the parent's edges.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainExampleCard(private val exampleCard: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Lets an instance serve wherever a ConstrainScope block is expected.
     */
    override fun invoke(scope: ConstrainScope) {
        constrainSize(scope)
    }

    private fun constrainSize(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(exampleCard.bottom)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
