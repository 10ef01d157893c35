/*
 * A function object that, applied to a semantics receiver, sets its designInfoProvider to the
 * given Measurer; the suppressed visibility checks let it reach that member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priveren.vc.ui.profile.email

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class UpdateEmailScreenUpdateEmailScreenInvokeInlinedConstraintLayoutClosure1x2x1x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) = with(semantics) {
        designInfoProvider = measurer
    }
}
