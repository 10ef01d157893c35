/*
 * Constraint block for the About list that attaches the element to the bottom of the given top app
 * bar and stretches it between the parent's start and end.
 */
package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrain compose function which places the element just below the top app bar, spanning the
 * parent from start to end.
 */
internal class AboutListConstraints(
    private val topAppBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Positioned only by the app bar's bottom; no bottom link, so the height comes from
            // the content, not the space left in the parent.
            top.linkTo(topAppBar.bottom)
            // Linking both start and end to the parent centres the element horizontally.
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

    }
}
