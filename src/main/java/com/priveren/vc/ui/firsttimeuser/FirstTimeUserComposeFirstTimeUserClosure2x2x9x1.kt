/*
 * Constraints that place an element between the bottom of the background image and the top of the
 * slider text, centered horizontally and sized to its content.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x9x1(private val backgroundImage: ConstrainedLayoutReference, private val sliderText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Preferred wrap content keeps the content size unless the gap between the two anchors is
        // smaller, and then the constraints decide the size.
        this.width = Dimension.preferredWrapContent
        this.height = Dimension.preferredWrapContent
        // Anchor links keep their default margins (mask 6).
        this.top.linkTo(backgroundImage.bottom)
        this.start.linkTo(this.parent.start)
        this.end.linkTo(this.parent.end)
        this.bottom.linkTo(sliderText.top)
    }
}
