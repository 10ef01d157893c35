package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

/** The `semantics` block of the inner layout: hands the measurer to the constraint-layout semantics. */
class PlanSetUpCompletedSemanticsLambda(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // The measurer is handed to p_2.a together with the semantics receiver.
        p_2.a(receiver, measurer)
    }
}
