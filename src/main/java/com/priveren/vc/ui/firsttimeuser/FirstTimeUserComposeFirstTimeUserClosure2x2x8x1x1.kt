package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Chains this element to title so it follows the title wherever the title sits, with its other two
 * links going to the parent.
 */
internal class FirstTimeUserComposeFirstTimeUserClosure2x2x8x1x1(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        n_2.a_2.a(this.i(), title.a(), 0f, 0f, 6, null)
        q_2.a_2.a(this.h(), this.g().d(), 0f, 0f, 6, null)
        q_2.a_2.a(this.e(), this.g().b(), 0f, 0f, 6, null)
    }
}
