/*
 * Pins a composable to the top of its constraint layout parent and centres it horizontally between
 * the parent's start and end.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state; every constraint here is taken from scope.parent alone, with no sibling reference.
 */
internal object PhoneNumberTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
