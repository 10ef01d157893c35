package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope

internal object AboutScreenLayoutsAboutScreenParentContainerClosure1x5 : Function1<ConstrainScope, Unit> {

    /**
     * Pins three sides of the element to edges of the parent container.
     */
    override fun invoke(p1: ConstrainScope) {

        p1.h().linkTo(p1.parent.d())
        p1.e().linkTo(p1.parent.b())
        p1.d().linkTo(p1.parent.a())

    }
}
