package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Lets an element fill its constraints, linking its top, bottom and end to the matching edges of its parent.
 */
internal object ConstrainBottomToParentLambda : (ConstrainScope) -> Unit {

    /**
     * @param constrainAs the Compose ConstrainScope to be constrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // No start link is set, so fillToConstraints width is bounded by the parent's start by
        // default, spanning the full width.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
