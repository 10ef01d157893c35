/*
 * Semantics block that exposes Compose test tags as resource IDs, so UI automation running outside
 * Compose tests can find nodes by their test tag.
 */
package com.priveren.vc.ui.faq

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class FaqListTestTagSemantics() : Function1<SemanticsPropertyReceiver, Unit> {
  @OptIn(ExperimentalComposeUiApi::class)
  override fun invoke(it: SemanticsPropertyReceiver) {
                    // testTagsAsResourceId is set on the semantics receiver to true; nothing else is set here.
                    it.testTagsAsResourceId = true
                }
}
