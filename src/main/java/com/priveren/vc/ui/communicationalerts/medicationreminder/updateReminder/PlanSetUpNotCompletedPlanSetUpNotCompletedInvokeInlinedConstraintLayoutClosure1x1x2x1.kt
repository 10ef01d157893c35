/*
 * Holds a Measurer and, when invoked on a SemanticsPropertyReceiver, passes both to p_2.a, so an
 * instance fits wherever a semantics block is expected.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

class PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x1(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }

    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        p_2.a(semantics, measurer)
    }
}
