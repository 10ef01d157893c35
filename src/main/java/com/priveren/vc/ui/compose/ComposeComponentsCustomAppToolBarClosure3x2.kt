package com.priveren.vc.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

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
        // Horizontal anchors go through HorizontalAnchorable and vertical anchors through VerticalAnchorable, matching the two
        // anchor kinds.
        toolbarConstraintScope.start.linkTo(toolbarConstraintScope.parent.start)
        toolbarConstraintScope.end.linkTo(toolbarConstraintScope.parent.end)
        toolbarConstraintScope.top.linkTo(toolbarConstraintScope.parent.top)
        toolbarConstraintScope.bottom.linkTo(toolbarConstraintScope.parent.bottom)
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure3x2 = ComposeComponentsCustomAppToolBarClosure3x2()
    }
}
