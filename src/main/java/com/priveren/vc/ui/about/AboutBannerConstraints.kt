/*
 * Constraint block for the About banner that leaves the element's top unlinked, so it sits against
 * the parent's bottom edge.
 */
package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope

internal object AboutBannerConstraints : Function1<ConstrainScope, Unit> {

    /**
     * Pins three sides of the element to edges of the parent container.
     */
    override fun invoke(p1: ConstrainScope) {

        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)

    }
}
