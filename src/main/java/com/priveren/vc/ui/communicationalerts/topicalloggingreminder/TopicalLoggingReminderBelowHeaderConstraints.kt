/*
 * Built with the push header's reference and invoked by ConstraintLayout for one element, it links
 * that element's top to the header's bottom and its sides to the parent, all without margins.
 * Named arguments make each anchor explicit.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint block for the element directly under the push header.
 */
internal class TopicalLoggingReminderBelowHeaderConstraints(private val pushHeader: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {

        // Place below the push header, spanning the parent's width
        constraints.run {

            // No margin on any link, so this element sits flush against the header's bottom edge
            // and the parent's sides.
            top.linkTo(anchor = pushHeader.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
        }
    }
}
