/*
 * Constraint block for the About toolbar. It takes the reference of the screen container below it,
 * so the two stack vertically with no margin between them.
 */
package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrain compose function which pins the element to the top, start and end of the parent,
 * with its bottom on the top of [aboutScreenContainer].
 */
internal class AboutToolbarConstraints(
    private val aboutScreenContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The container reference must come from the same ConstraintLayout as this element for the
     * links to resolve.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Top, start and end all pin to the parent, while the bottom stops where the container
            // begins, so the element fills exactly the space above it.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // If this link is dropped, the element's height no longer ends at the container, and
            // the two can overlap.
            bottom.linkTo(aboutScreenContainer.top)
        }
    }
}
