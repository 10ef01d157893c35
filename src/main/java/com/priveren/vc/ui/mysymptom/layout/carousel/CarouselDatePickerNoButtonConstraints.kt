/*
 * Constraint block for the filled button shown when the chosen day has no entry. The date step
 * puts it and the yes-button block in opposite branches of one if, so the shared anchor never
 * holds both.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselDatePickerNoButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Same bottom-pinned constraints as the other bottom element; both stack at the same
        // anchor unless one is hidden.
        constrainScope.width = Dimension.matchParent
        constrainScope.height = Dimension.preferredWrapContent
        // The bottom link is the only vertical constraint, so the button's height on screen does
        // not depend on the title or subtitle.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, ComposeSpacing.bottomMargin())
        constrainScope.start.linkTo(constrainScope.parent.start, ComposeSpacing.sideMargin())
        constrainScope.end.linkTo(constrainScope.parent.end, ComposeSpacing.sideMargin())
    }
}
