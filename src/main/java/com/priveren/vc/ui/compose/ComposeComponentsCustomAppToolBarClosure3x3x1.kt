package com.priveren.vc.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.q_2

/**
 * Constrains the toolbar close icon at the end of the layout.
 */
internal class ComposeComponentsCustomAppToolBarClosure3x3x1 : (ConstrainScope) -> Unit {

    override operator fun invoke(p1: ConstrainScope) {
        constrainCloseIconEnd(p1)
    }

    private fun constrainCloseIconEnd(toolbarConstraintScope: ConstrainScope) {
        // Only the end edge is linked to the parent; this mirrors the back icon's start
        // constraint.
        q_2.a_2.a(toolbarConstraintScope.e(), toolbarConstraintScope.g().b(), 0.0f, 0.0f, 6, null)
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure3x3x1 = ComposeComponentsCustomAppToolBarClosure3x3x1()
    }
}
