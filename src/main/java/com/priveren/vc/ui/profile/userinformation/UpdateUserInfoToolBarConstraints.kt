/*
 * Stateless constraint block for ConstraintLayout in Compose; a single shared instance can be
 * passed to every constrainAs call instead of building a new lambda each time.
 */
package com.priveren.vc.ui.profile.userinformation

import androidx.constraintlayout.compose.ConstrainScope

/** constrain to parent edges */
internal object UpdateUserInfoToolBarConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(
        it: ConstrainScope,
    ) {
        // Pins top, start and end to the parent but leaves bottom free, so height comes from
        // content and the item sits at the top.
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
