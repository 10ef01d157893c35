/*
 * Semantics block for the inlined constraint layout: each time it runs on a semantics receiver, it
 * passes that receiver and the measurer captured at construction to p_2.a.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

class FirstTimeUserComposeFirstTimeUserInvokeInlinedConstraintLayoutClosure2x1(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = semantics.apply(measurer)
    
    private fun SemanticsPropertyReceiver.apply(measurer: Measurer) {
        // Attaches the layout's measurer to this semantics receiver.
        p_2.a(this, measurer)
    }
}
