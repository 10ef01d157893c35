/*
 * Semantics callback for a constraint layout that keeps the Measurer it was built with and,
 * whenever it is invoked with a SemanticsPropertyReceiver, passes both on to p_2.a.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

class SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerInvokeInlinedConstraintLayoutClosure1x1x2x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    // Attaches the measurer to the semantics receiver of the constraint layout
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.a(semantics, measurer)
    }
}
