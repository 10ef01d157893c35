package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Same three constraints as the no-capture variant, except the first is taken from the captured
 * title reference.
 */
internal class PhoneNumberBaseScreenPhoneNumberBaseScreenClosure1x2x2x1(
    private val title: b_2,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        n_2.a_2.a(scope.i(), title.a(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.h(), scope.g().d(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.e(), scope.g().b(), 0.0f, 0.0f, 6, null)
    }
}
