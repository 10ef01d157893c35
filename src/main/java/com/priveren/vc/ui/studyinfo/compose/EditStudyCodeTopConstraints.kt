/*
 * A ConstraintLayout constraint block for the top child. Unlike the bottom block it uses no
 * margins, so the child touches the parent's top and both sides.
 */
package com.priveren.vc.ui.studyinfo.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the supplied layout
 *
 * Links the layout to the top, start and end of its parent, filling the width.
 */
internal object EditStudyCodeTopConstraints : (ConstrainScope) -> Unit {
    /**
     * The block is pinned to the parent's top edge with no margin. It spans the full width between
     * start and end and keeps its natural height.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints needs both the start and end links above; without either, the width
        // has no span to fill.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
