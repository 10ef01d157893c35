/*
 * Constraints for an element that sits centered across the parent and is vertically anchored to
 * both the top and bottom of the cross icon, keeping it level with that icon.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x3x1(private val crossIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Preferred wrap content sizes the element to its content but lets the constraints shrink
        // it when the space is too small.
        this.width = Dimension.preferredWrapContent
        this.height = Dimension.preferredWrapContent
        // Anchor links keep their default margins (mask 6).
        this.top.linkTo(crossIcon.top)
        this.start.linkTo(this.parent.start)
        this.end.linkTo(this.parent.end)
        this.bottom.linkTo(crossIcon.bottom)
    }
}
