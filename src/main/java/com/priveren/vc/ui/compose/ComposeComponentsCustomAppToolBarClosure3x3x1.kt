/*
 * Supplies a shared constraint block that links only the end edge of the constrained element to
 * its parent's end, so the close icon sits on the trailing side; the instance field holds one
 * reusable object.
 */
package com.priveren.vc.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the toolbar close icon at the end of the layout.
 */
internal class ComposeComponentsCustomAppToolBarClosure3x3x1 : (ConstrainScope) -> Unit {

    override operator fun invoke(p1: ConstrainScope) {
        constrainCloseIconEnd(p1)
    }

    private fun constrainCloseIconEnd(toolbarConstraintScope: ConstrainScope) {
        toolbarConstraintScope.end.linkTo(toolbarConstraintScope.parent.end)
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure3x3x1 = ComposeComponentsCustomAppToolBarClosure3x3x1()
    }
}
