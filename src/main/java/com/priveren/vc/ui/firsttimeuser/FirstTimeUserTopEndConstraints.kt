/*
 * Constraint block that pins an element to its parent's top end corner. It holds no state, so one
 * shared object serves every use.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links only two anchors and sets no dimensions, so the element keeps its own measured size.
 */
internal object FirstTimeUserTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        this.top.linkTo(this.parent.top)
        this.end.linkTo(this.parent.end)
    }
}
