package com.priveren.vc.common.ui.compose.theme

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places a block to the right of a card, taking the remaining width and wrapping its height.
 */
internal class UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x9x1(
    private val card: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // fillToConstraints makes the width span from the card's end plus margin to the end
            // constraint. The end edge is linked to the parent's end.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
            start.linkTo(card.end, margin = ComposeSpacing.cardSpacing())
            end.linkTo(parent.end)
            top.linkTo(card.top)
            // Top follows the card but bottom links to the parent, so the block can grow below the
            // card down to the parent's bottom.
            bottom.linkTo(parent.bottom)
        }
    }
}
