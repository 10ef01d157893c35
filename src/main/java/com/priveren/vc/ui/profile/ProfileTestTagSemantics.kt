/*
 * Semantics block for the profile's parent container. It turns on testTagsAsResourceId, so UI
 * automation tools see the Compose test tags beneath it as resource ids.
 */
package com.priveren.vc.ui.profile

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block applied to the parent container
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object ProfileTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Called once per semantics pass; the receiver is only modified, never stored.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.applySemanticsFlag()
    }

    /**
     * Written as an extension so the flag is set through the receiver scope, as inside a semantics
     * block.
     */
    private fun SemanticsPropertyReceiver.applySemanticsFlag() {
        // Always passes true, so the flag is set on every pass and never cleared here.
        this.testTagsAsResourceId = true
    }
}
