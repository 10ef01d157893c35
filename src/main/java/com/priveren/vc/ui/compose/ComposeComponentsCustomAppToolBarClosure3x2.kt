package com.priveren.vc.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Constrains the toolbar title to all four edges of the parent.
 */
internal class ComposeComponentsCustomAppToolBarClosure3x2 : (ConstrainScope) -> Unit {

    override operator fun invoke(p1: ConstrainScope) {
        constrainTitleText(p1)
    }

    /**
     * Links start, end, top and bottom to the parent, so the title is centred on both axes
     * whatever the icon widths.
     */
    private fun constrainTitleText(toolbarConstraintScope: ConstrainScope) {
        // Horizontal anchors go through q_2 and vertical anchors through n_2, matching the two
        // anchor kinds.
        q_2.a_2.a(toolbarConstraintScope.h(), toolbarConstraintScope.g().d(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(toolbarConstraintScope.e(), toolbarConstraintScope.g().b(), 0.0f, 0.0f, 6, null)
        n_2.a_2.a(
            toolbarConstraintScope.i(),
            toolbarConstraintScope.g().e(),
            0.0f,
            0.0f,
            6,
            null,
        )
        n_2.a_2.a(
            toolbarConstraintScope.d(),
            toolbarConstraintScope.g().a(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure3x2 = ComposeComponentsCustomAppToolBarClosure3x2()
    }
}
