package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
/**
 * Semantics block for the constraint layout. It hands the Measurer to designInfoProvider so the layout's
 * semantics reflect the measured design.
 */
class PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x1(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }

    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
