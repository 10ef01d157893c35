package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Lets an element fill its constraints, starting at the end of the background image
 * and spanning from the parent's top to the parent's bottom.
 *
 * @param backgroundImage the reference of the background image.
 */
internal class ConstrainBackgroundImageLambda(private val backgroundImage: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    /**
     * @param constrainAs the Compose ConstrainScope to be constrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // fillToConstraints sizes the element to the space between its linked edges: from the
        // image's end to the parent's end side, and the full parent height.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
        // Requires backgroundImage to be constrained in the same ConstraintLayout, or this link
        // has nothing to resolve against.
        constrainAs.start.linkTo(backgroundImage.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
