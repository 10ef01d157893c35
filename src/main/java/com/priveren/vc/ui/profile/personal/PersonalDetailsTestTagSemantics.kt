/*
 * Singleton semantics block that lets UI automation see the test tags in the personal details
 * layout as resource ids. The opt-in covers the experimental testTagsAsResourceId property.
 */
package com.priveren.vc.ui.profile.personal

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics lambda for the personal details layout; it only sets a single boolean property on the
 * receiver.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object PersonalDetailsTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The property is always set to true, never false.
        semantics.testTagsAsResourceId = true
    }
}
