/*
 * Constraint lambda for the warning card. It holds the date picker row's reference, completing the
 * title, picker and card chain.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

// Places the warning card below the date picker row, spanning the parent's width.
internal class UpdateInfusionWarningCardConstraints(private val datePickerRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Item spacing is used here, which is tighter than the section gap above the picker. The card
     * is centred between the parent's start and end.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // A taller picker pushes the card down, and the gap between them is always itemSpacing.
        constrainScope.top.linkTo(datePickerRow.bottom, ComposeSpacing.itemSpacing)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
