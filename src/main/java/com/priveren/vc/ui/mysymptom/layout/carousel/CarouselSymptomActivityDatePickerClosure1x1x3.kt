package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselSymptomActivityDatePickerClosure1x1x3 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Top anchored below the parent top by cornerRadius; start and end anchored to the parent
        // sides with zero margin, which centres it horizontally.
        constrainScope.m(Dimension.c())
        constrainScope.l(Dimension.c())
        n_2.a_2.a(
            constrainScope.i(),
            constrainScope.g().e(),
            ComposeSpacing.cornerRadius(),
            0.0F,
            4,
            null
        )
        q_2.a_2.a(
            constrainScope.h(),
            constrainScope.g().d(),
            0.0F,
            0.0F,
            6,
            null
        )
        q_2.a_2.a(
            constrainScope.e(),
            constrainScope.g().b(),
            0.0F,
            0.0F,
            6,
            null
        )
    }
}
