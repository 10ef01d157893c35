/*
 * Constraint lambda for the date picker row. It is built with the title row's reference, so the
 * picker follows wherever the title lands.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

// Places the date picker below the title row, spanning the parent's width.
internal class UpdateInfusionDatePickerConstraints(private val titleRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Uses section spacing from the title's bottom edge. Start and end are both linked to the
     * parent, which centres the picker horizontally.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // If the title grows taller, the picker moves down with it and the gap stays
        // sectionSpacing. The warning card then links to the picker's bottom, chaining title,
        // picker and card.
        constrainScope.top.linkTo(titleRow.bottom, ComposeSpacing.sectionSpacing)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
