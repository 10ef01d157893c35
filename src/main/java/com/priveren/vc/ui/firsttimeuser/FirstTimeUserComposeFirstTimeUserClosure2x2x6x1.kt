/*
 * Constraints that place an element in the vertical gap between the bottom of the color view and
 * the top of the background image, centered horizontally within the parent.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x6x1(private val colorView: ConstrainedLayoutReference, private val backgroundImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        this.top.linkTo(colorView.bottom)
        this.start.linkTo(this.parent.start)
        this.end.linkTo(this.parent.end)
        this.bottom.linkTo(backgroundImage.top)
    }
}
