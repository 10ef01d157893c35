/*
 * Places an element directly under the title and centers it horizontally; with no bottom link,
 * nothing below limits where it extends.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FirstTimeUserComposeFirstTimeUserClosure2x2x8x1x1(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        this.top.linkTo(title.bottom)
        this.start.linkTo(this.parent.start)
        this.end.linkTo(this.parent.end)
    }
}
