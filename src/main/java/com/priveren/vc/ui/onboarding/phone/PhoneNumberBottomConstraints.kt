/*
 * Pins a composable to the bottom of its constraint layout parent and centres it horizontally
 * between the parent's start and end, for use as a constrainAs block.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds no state; unlike the others, its first constraint uses scope.bottom against scope.parent.bottom.
 */
internal object PhoneNumberBottomConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
