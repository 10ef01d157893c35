/*
 * Adapts a ConstraintLayout Measurer into a (SemanticsPropertyReceiver) -> Unit function. The
 * measurer is captured at construction, and each invoke hands the receiver and that measurer to
 * p_2.a through applySemantics.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

class PlanSetUpCompletedPlanSetUpCompletedInvokeInlinedConstraintLayoutClosure1x1x2x1(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }

    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        p_2.a(semantics, measurer)
    }

}
