package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselSymptomActivityDatePickerClosure1x1x5 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Anchored at the parent's top and end, offset by cornerRadius and endMargin, so it sits
        // in the top-right corner.
        n_2.a_2.a(
            constrainScope.i(),
            constrainScope.g().e(),
            ComposeSpacing.cornerRadius(),
            0.0f,
            4,
            null
        )
        q_2.a_2.a(
            constrainScope.e(),
            constrainScope.g().b(),
            ComposeSpacing.endMargin(),
            0.0f,
            4,
            null
        )
        constrainScope.m(Dimension.c())
        constrainScope.l(Dimension.c())
    }
}
