/*
 * Supplies a shared constraint block that links only the start edge of the constrained element to
 * its parent's start and leaves the other edges free; callers reuse the single instance field
 * instead of creating new objects.
 */
package com.priveren.vc.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the toolbar back icon at the start of the layout.
 */
internal class ComposeComponentsCustomAppToolBarClosure3x1x1 : (ConstrainScope) -> Unit {

    override operator fun invoke(p1: ConstrainScope) {
        constrainBackIconStart(p1)
    }

    private fun constrainBackIconStart(toolbarConstraintScope: ConstrainScope) {
        toolbarConstraintScope.start.linkTo(toolbarConstraintScope.parent.start)
    }

    companion object {

        @JvmField
        val instance: ComposeComponentsCustomAppToolBarClosure3x1x1 = ComposeComponentsCustomAppToolBarClosure3x1x1()
    }
}
