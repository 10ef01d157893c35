/*
 * Constraint lambda for the close button's constrainAs block; as a stateless object, the one
 * instance serves every layout pass.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.constraintlayout.compose.ConstrainScope

// Pins the close button to the top end of the parent.
internal object UpdateInfusionCloseButtonConstraints : (ConstrainScope) -> Unit {

    /**
     * No margins are passed, so the button sits flush against the parent's top and end edges.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
