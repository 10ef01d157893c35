/*
 * Stateless semantics block that turns on testTagsAsResourceId, so the test tags under the node it
 * is applied to show up as resource ids to tools that read the accessibility tree.
 */
package com.priveren.vc.ui.profile.userinformation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/** semantics flag */
@OptIn(ExperimentalComposeUiApi::class)
internal object UpdateUserInfoTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Sets the testTagsAsResourceId semantics property to true on the receiver; the object holds no state, so one
     * instance serves every call.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTagsAsResourceId = true
    }
}
