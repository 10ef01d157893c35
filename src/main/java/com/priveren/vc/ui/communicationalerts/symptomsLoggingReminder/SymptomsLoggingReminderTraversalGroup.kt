/*
 * Being an object, one stateless instance serves as the semantics block of the reminder layout, so
 * the same properties lambda is passed on every composition.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

internal object SymptomsLoggingReminderTraversalGroup :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Marks the node as a traversal group so accessibility services read its children together
     * before moving on.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.isTraversalGroup = true
    }
}
