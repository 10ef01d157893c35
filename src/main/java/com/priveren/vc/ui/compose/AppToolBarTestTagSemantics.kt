/*
 * Sets testTagsAsResourceId on the node it is applied to, which exposes the test tags in that
 * subtree as view resource ids for UI Automator tests. The tool bar passes the shared instance as
 * its semantics block, so the same lambda object is reused.
 */
package com.priveren.vc.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block shared by toolbar modifiers; stateless, so one instance serves every use.
 */
internal class AppToolBarTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun applySemantics(toolbarSemantics: SemanticsPropertyReceiver) {
        // Sets a single boolean semantics property to true on the receiving node.
        toolbarSemantics.testTagsAsResourceId = true
    }

    companion object {

        @JvmField
        val instance: AppToolBarTestTagSemantics = AppToolBarTestTagSemantics()
    }
}
