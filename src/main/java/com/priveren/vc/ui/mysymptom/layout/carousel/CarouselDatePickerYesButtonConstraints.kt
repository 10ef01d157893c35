/*
 * Constraint block for the outlined button shown when an entry already exists on the chosen day.
 * Its values match the no-button block exactly, so either branch puts its button at the same spot.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselDatePickerYesButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Constraints for a bottom-pinned element: bottom anchored to the parent bottom with
        // bottomMargin, start and end to the parent sides with sideMargin, so it spans the width
        // between margins.
        constrainScope.width = Dimension.matchParent
        constrainScope.height = Dimension.preferredWrapContent
        // bottomMargin is measured up from the parent's bottom edge, which already lies inside the
        // layout's edgePadding.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, ComposeSpacing.bottomMargin())
        constrainScope.start.linkTo(constrainScope.parent.start, ComposeSpacing.sideMargin())
        constrainScope.end.linkTo(constrainScope.parent.end, ComposeSpacing.sideMargin())
    }
}
