/*
 * Semantics block attached by PlanSetUpNotCompletedContent to its root, so the test tags on that
 * screen are exposed as resource ids to UI test tools.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
/**
 * The object is stateless, so one shared instance serves every composition.
 */
internal object PlanSetUpNotCompletedSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because testTagsAsResourceId is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(properties: SemanticsPropertyReceiver) {
        // This sets a boolean semantics property to true on the element that this lambda is
        // attached to.
        properties.testTagsAsResourceId = true
    }
}
