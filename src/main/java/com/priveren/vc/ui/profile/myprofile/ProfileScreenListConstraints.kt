/*
 * Reusable constraint block for the profile list, with the same links that ProfileScreen writes
 * inline for its LazyColumn.
 */
package com.priveren.vc.ui.profile.myprofile

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the constrained element to the parent's top and stretches it between start and end.
 */
internal object ProfileScreenListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // There is no bottom link, so the element's height comes from its content.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
