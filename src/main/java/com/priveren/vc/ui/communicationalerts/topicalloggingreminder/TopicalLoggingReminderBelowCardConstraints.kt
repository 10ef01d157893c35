/*
 * ConstraintLayout invokes this block with one element's ConstrainScope, and it pins both sides to
 * the parent without margins and the top under the example card reference it was built with. An
 * element placed this way moves with the card's height, since its top follows the card's bottom
 * edge.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constraint block for the element under the example card view.
 */
internal class TopicalLoggingReminderBelowCardConstraints(private val exampleCardView: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {

        // Place below the example card view, spanning the parent's width
        with(constraints) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // Uses the below-card spacing rather than the default, setting the gap after the card
            // apart from other gaps on the screen.
            top.linkTo(anchor = exampleCardView.bottom, margin = ComposeSpacing.spacingBelowCard)
        }
    }
}
