/*
 * Reusable semantics block that turns on testTagsAsResourceId, so Compose test tags are exposed to
 * UI automation tools as view resource ids.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.jvm.functions.Function1

// Semantics block of the layout: sets a boolean semantics flag on the receiver.
@OptIn(ExperimentalComposeUiApi::class)
internal object ContactDetailsTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The object holds no state, so every caller shares one instance with the same effect.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        // Passes true to the semantics receiver for every element using this block.
        it.testTagsAsResourceId = true
    }
}
