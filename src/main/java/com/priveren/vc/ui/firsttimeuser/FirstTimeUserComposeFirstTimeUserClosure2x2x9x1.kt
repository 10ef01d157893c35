package com.priveren.vc.ui.firsttimeuser

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Places the element between backgroundImage and sliderText with preset dimensions, so resizing
 * either neighbour changes where it lands.
 */
internal class FirstTimeUserComposeFirstTimeUserClosure2x2x9x1(private val backgroundImage: ConstrainedLayoutReference, private val sliderText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.constrain()
    
    private fun ConstrainScope.constrain() {
        this.m(Dimension.c())
        this.l(Dimension.c())
        // Anchor links keep their default margins (mask 6).
        n_2.a_2.a(this.i(), backgroundImage.a(), 0f, 0f, 6, null)
        q_2.a_2.a(this.h(), this.g().d(), 0f, 0f, 6, null)
        q_2.a_2.a(this.e(), this.g().b(), 0f, 0f, 6, null)
        n_2.a_2.a(this.d(), sliderText.e(), 0f, 0f, 6, null)
    }
}
