/*
 * Holds the subtitle reference. When ConstraintLayout invokes it with an element's scope, it links
 * the top under the subtitle and the sides to the parent, all three with the same default spacing.
 * Changing spacingDefault therefore moves the gap above and both side insets together.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constraint block for the element under the subtitle; depends on the subtitle reference being
 * laid out in the same ConstraintLayout.
 */
internal class TopicalLoggingReminderBelowSubtitleConstraints(private val subTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {

        // Place below the subtitle, inset from the parent's sides
        with(constraints) {
            // Start and end both get the default margin, so the element is centred with equal side
            // insets rather than full width.
            start.linkTo(anchor = parent.start, margin = ComposeSpacing.spacingDefault)
            end.linkTo(anchor = parent.end, margin = ComposeSpacing.spacingDefault)
            top.linkTo(anchor = subTitle.bottom, margin = ComposeSpacing.spacingDefault)
        }
    }
}
