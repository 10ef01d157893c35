/*
 * Constraint block that centres an element horizontally and pins it to the parent's bottom edge,
 * sized to its content.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block for one element of the first-time-user layout; it holds no state, so one shared
 * instance serves every call.
 */
internal object FirstTimeUserBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    /**
     * Both dimensions are set before any anchor is linked, and each link passes zero margins with
     * mask 6 so the library keeps its defaults.
     */
    private fun ConstrainScope.constrain() {
        // preferredWrapContent sizes the element to its content but lets the constraints shrink
        // it, so a wide element still stays between its start and end anchors.
        this.width = Dimension.preferredWrapContent
        this.height = Dimension.preferredWrapContent
        // Anchor links keep their default margins (mask 6).
        this.start.linkTo(this.parent.start)
        this.end.linkTo(this.parent.end)
        this.bottom.linkTo(this.parent.bottom)
    }
}
