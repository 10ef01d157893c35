/*
 * Semantics block that sets testTagsAsResourceId, so UI automation tools such as UiAutomator see
 * the Compose test tags beneath it as resource ids.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Holds no state, so one shared instance serves every call.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object PhoneNumberTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
