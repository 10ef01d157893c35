package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Lets an element fill its constraints, starting at the end of the slider text
 * and spanning from the parent's top to the parent's bottom.
 *
 * @param sliderText the reference of the slider text.
 */
internal class ConstrainSliderTextLambda(private val sliderText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    
    /**
     * @param constrainAs the Compose ConstrainScope to be constrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // With fillToConstraints on both axes, the size comes from the links: full parent height,
        // and width starting at the slider text's end.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
        // sliderText must be a reference in the same ConstraintLayout for this start link to
        // resolve.
        constrainAs.start.linkTo(sliderText.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
