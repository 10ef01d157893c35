package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Places the element between two references, colorView and backgroundImage, both of which must
 * belong to this layout.
 */
internal class FirstTimeUserComposeFirstTimeUserClosure2x2x6x1(private val colorView: ConstrainedLayoutReference, private val backgroundImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        // Anchor links keep their default margins (mask 6).
        n_2.a_2.a(this.i(), colorView.a(), 0f, 0f, 6, null)
        q_2.a_2.a(this.h(), this.g().d(), 0f, 0f, 6, null)
        q_2.a_2.a(this.e(), this.g().b(), 0f, 0f, 6, null)
        n_2.a_2.a(this.d(), backgroundImage.e(), 0f, 0f, 6, null)
    }
}
