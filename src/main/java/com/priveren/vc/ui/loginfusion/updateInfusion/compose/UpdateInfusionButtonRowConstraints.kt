/*
 * Shared, stateless constraint lambda for the update infusion screen's button row; it writes its
 * three links through the scope directly rather than inside a with block.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.constraintlayout.compose.ConstrainScope

// Pins the button row to the bottom of the parent, spanning its width.
internal object UpdateInfusionButtonRowConstraints : (ConstrainScope) -> Unit {

    /**
     * Anchoring the row to the bottom keeps it at the foot of the screen, whatever the height of
     * the content above.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
