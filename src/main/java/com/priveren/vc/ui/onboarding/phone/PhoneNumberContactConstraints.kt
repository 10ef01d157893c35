/*
 * Places a composable directly below the given subTitle reference and centres it horizontally in
 * the parent. The reference must come from the same constraint layout.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same pattern as the title closure, except the first constraint comes from the captured subTitle
 * reference.
 */
internal class PhoneNumberContactConstraints(
    private val subTitle: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(subTitle.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
