/*
 * Constraint lambda that needs the title row's reference at construction, so it can only be built
 * once that reference exists; each invoke applies the same three links.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places this element below the title row with section spacing, spanning the parent's width.
 */
internal class LogInfusionDateSectionConstraints(
    private val titleRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleRow.bottom, ComposeSpacing.sectionSpacing)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
