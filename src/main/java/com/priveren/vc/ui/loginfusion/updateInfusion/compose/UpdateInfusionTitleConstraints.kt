/*
 * Constraint lambda for the screen title. It holds the app bar row's reference so the title sits
 * under it, and the date picker's constraints in turn hang off the title row.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

// Places the title below the app bar row, spanning the parent's width.
internal class UpdateInfusionTitleConstraints(private val appBarRow: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * The header spacing is applied only to the top link. Linking both start and end to the parent
     * centres the title horizontally.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // This gap is headerSpacing, not the sectionSpacing used below the title.
        constrainScope.top.linkTo(appBarRow.bottom, ComposeSpacing.headerSpacing)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
