/*
 * Supplies a semantics block as a function object that turns on testTagsAsResourceId for the node
 * it is attached to, so Compose exposes test tags as resource ids to UI test tooling.
 */
package com.priveren.vc.ui.appgateway.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi
/**
 * Stateless singleton semantics block; it sets the same boolean flag on whatever receiver it is
 * given.
 */
internal object AppGatewayTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because testTagsAsResourceId is marked experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets a boolean semantics flag on the receiver
        receiver.testTagsAsResourceId = true
    }
}
