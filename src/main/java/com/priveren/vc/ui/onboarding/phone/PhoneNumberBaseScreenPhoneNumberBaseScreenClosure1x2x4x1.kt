package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Same pattern as the title closure, except the first constraint comes from the captured subTitle
 * reference.
 */
internal class PhoneNumberBaseScreenPhoneNumberBaseScreenClosure1x2x4x1(
    private val subTitle: b_2,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        n_2.a_2.a(scope.i(), subTitle.a(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.h(), scope.g().d(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.e(), scope.g().b(), 0.0f, 0.0f, 6, null)
    }
}
