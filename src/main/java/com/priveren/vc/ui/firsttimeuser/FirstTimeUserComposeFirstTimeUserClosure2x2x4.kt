package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Links only two anchors and sets no dimensions, so the element keeps its own measured size.
 */
internal object FirstTimeUserComposeFirstTimeUserClosure2x2x4 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        n_2.a_2.a(this.i(), this.g().e(), 0f, 0f, 6, null)
        q_2.a_2.a(this.e(), this.g().b(), 0f, 0f, 6, null)
    }
}
