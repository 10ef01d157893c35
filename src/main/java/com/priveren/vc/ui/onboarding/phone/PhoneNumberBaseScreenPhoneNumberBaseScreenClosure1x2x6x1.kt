package com.priveren.vc.ui.onboarding.phone

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Same pattern, except the first constraint comes from the captured phoneNumber reference.
 */
internal class PhoneNumberBaseScreenPhoneNumberBaseScreenClosure1x2x6x1(
    private val phoneNumber: b_2,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        n_2.a_2.a(scope.i(), phoneNumber.a(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.h(), scope.g().d(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.e(), scope.g().b(), 0.0f, 0.0f, 6, null)
    }
}
