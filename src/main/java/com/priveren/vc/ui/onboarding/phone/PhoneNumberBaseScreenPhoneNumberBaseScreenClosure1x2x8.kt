package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Holds no state; unlike the others, its first constraint uses scope.d() against scope.g().a().
 */
internal object PhoneNumberBaseScreenPhoneNumberBaseScreenClosure1x2x8 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        n_2.a_2.a(scope.d(), scope.g().a(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.h(), scope.g().d(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.e(), scope.g().b(), 0.0f, 0.0f, 6, null)
    }
}
