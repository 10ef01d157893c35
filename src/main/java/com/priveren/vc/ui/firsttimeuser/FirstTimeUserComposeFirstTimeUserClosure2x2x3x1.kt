package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Constrains an element against the close icon reference and the parent, so the icon must be laid
 * out in the same ConstraintLayout.
 */
internal class FirstTimeUserComposeFirstTimeUserClosure2x2x3x1(private val crossIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Dimensions are set before linking, so they apply to the anchors that follow.
        this.m(Dimension.c())
        this.l(Dimension.c())
        // Anchor links keep their default margins (mask 6).
        n_2.a_2.a(this.i(), crossIcon.e(), 0f, 0f, 6, null)
        q_2.a_2.a(this.h(), this.g().d(), 0f, 0f, 6, null)
        q_2.a_2.a(this.e(), this.g().b(), 0f, 0f, 6, null)
        n_2.a_2.a(this.d(), crossIcon.a(), 0f, 0f, 6, null)
    }
}
