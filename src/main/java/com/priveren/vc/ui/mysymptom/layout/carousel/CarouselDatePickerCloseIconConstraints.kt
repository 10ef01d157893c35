/*
 * Constraint block for the close icon of the date step. It wraps to its content and shares the
 * date button's cornerRadius top margin, so both start at the same height.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselDatePickerCloseIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Anchored at the parent's top and end, offset by cornerRadius and endMargin, so it sits
        // in the top-right corner.
        constrainScope.top.linkTo(constrainScope.parent.top, ComposeSpacing.cornerRadius())
        // endMargin is its own spacing value, separate from the sideMargin used by the bottom
        // buttons.
        constrainScope.end.linkTo(constrainScope.parent.end, ComposeSpacing.endMargin())
        constrainScope.width = Dimension.preferredWrapContent
        constrainScope.height = Dimension.preferredWrapContent
    }
}
