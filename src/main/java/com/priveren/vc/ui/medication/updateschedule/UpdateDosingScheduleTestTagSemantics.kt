/*
 * Supplies a semantics block that sets testTagsAsResourceId on the node it is applied to. Test
 * tags in that subtree then show up as resource IDs for UI automation tools.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Holds no state, so one shared object serves every screen that applies these semantics.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object UpdateDosingScheduleTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Always passes true; there is no path that clears the flag.
        semantics.testTagsAsResourceId = true
    }
}
