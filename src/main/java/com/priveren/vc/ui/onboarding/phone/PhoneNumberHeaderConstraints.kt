/*
 * Places a composable directly below the given title reference and centres it horizontally in the
 * parent. The reference must come from the same constraint layout.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Same three constraints as the no-capture variant, except the first is taken from the captured
 * title reference.
 */
internal class PhoneNumberHeaderConstraints(
    private val title: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(title.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
