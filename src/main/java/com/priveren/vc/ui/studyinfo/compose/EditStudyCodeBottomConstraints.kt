/*
 * A ConstraintLayout constraint block, passed where a ConstrainScope lambda is expected, that pins
 * a child to the bottom of its parent; wrapContent height lets the child size itself vertically.
 */
package com.priveren.vc.ui.studyinfo.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constraints for the supplied layout
 *
 * Links the layout to the bottom, start and end of its parent with margins, filling the width.
 */
internal object EditStudyCodeBottomConstraints : (ConstrainScope) -> Unit {
    /**
     * The block is anchored to the bottom with vertical margin and inset by horizontal margin on
     * both sides. Its width fills the space left between those margins.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin = ComposeSpacing.verticalMargin)
        scope.start.linkTo(scope.parent.start, margin = ComposeSpacing.horizontalMargin)
        scope.end.linkTo(scope.parent.end, margin = ComposeSpacing.horizontalMargin)
        // The width becomes the parent width minus both horizontal margins, which works only
        // because start and end are both linked above.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
