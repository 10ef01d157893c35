/*
 * Singleton constraint block that pins the button row to the bottom of the parent across its full
 * width; UpdateUserInfoContentConstraints then anchors the content above it.
 */
package com.priveren.vc.ui.profile.userinformation

import androidx.constraintlayout.compose.ConstrainScope

/** constrain to parent bounds */
internal object UpdateUserInfoButtonRowConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(
        it: ConstrainScope,
    ) {
        // Pins bottom, start and end but not top, so the item hugs the parent's bottom edge at its
        // own height.
        it.bottom.linkTo(it.parent.bottom)
        it.end.linkTo(it.parent.end)
        it.start.linkTo(it.parent.start)
    }
}
