package com.priveren.vc.ui.compose

import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

/**
 * Semantics block shared by toolbar modifiers; stateless, so one instance serves every use.
 */
internal class ComposeComponentsCustomAppToolBarClosure2 : (q_2) -> Unit {

    override operator fun invoke(p1: q_2) {
        applySemantics(p1)
    }

    private fun applySemantics(toolbarSemantics: q_2) {
        // Sets a single boolean semantics property to true on the receiving node.
        p_2.a(toolbarSemantics, true)
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure2 = ComposeComponentsCustomAppToolBarClosure2()
    }
}
