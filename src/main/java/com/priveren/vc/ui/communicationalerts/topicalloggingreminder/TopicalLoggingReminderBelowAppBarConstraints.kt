/*
 * A reusable constraint block: ConstraintLayout calls invoke with one element's ConstrainScope,
 * and invoke links both sides to the parent and the top to the bottom of the app bar reference
 * captured at construction. It holds only that reference, so one instance can serve every
 * composition of a layout.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constraint block for the element under the app bar; the anchor reference must come from the same
 * ConstraintLayout scope or the link cannot resolve.
 */
internal class TopicalLoggingReminderBelowAppBarConstraints(private val appBar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {

        // Place below the app bar, spanning the parent's width
        with(constraints) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // Only the top edge takes a spacing margin, so the element touches both parent sides
            // horizontally.
            top.linkTo(appBar.bottom, ComposeSpacing.spacingDefault)
        }
    }
}
