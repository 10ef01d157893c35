/*
 * Constraint block for the date picker button at the top of the carousel's date step. It wraps to
 * its content and is the anchor the title is linked below.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselDatePickerButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Top anchored below the parent top by cornerRadius; start and end anchored to the parent
        // sides with zero margin, which centres it horizontally.
        constrainScope.width = Dimension.preferredWrapContent
        constrainScope.height = Dimension.preferredWrapContent
        // The top margin is the same cornerRadius the white card uses for its rounded top corners.
        constrainScope.top.linkTo(constrainScope.parent.top, ComposeSpacing.cornerRadius())
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
