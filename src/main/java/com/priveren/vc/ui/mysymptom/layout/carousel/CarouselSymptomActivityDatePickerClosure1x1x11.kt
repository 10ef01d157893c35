package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal object CarouselSymptomActivityDatePickerClosure1x1x11 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Constraints for a bottom-pinned element: bottom anchored to the parent bottom with
        // bottomMargin, start and end to the parent sides with sideMargin, so it spans the width
        // between margins.
        constrainScope.m(Dimension.b())
        constrainScope.l(Dimension.c())
        n_2.a_2.a(
            constrainScope.d(),
            constrainScope.g().a(),
            ComposeSpacing.bottomMargin(),
            0.0f,
            4,
            null
        )
        q_2.a_2.a(
            constrainScope.h(),
            constrainScope.g().d(),
            ComposeSpacing.sideMargin(),
            0.0f,
            4,
            null
        )
        q_2.a_2.a(
            constrainScope.e(),
            constrainScope.g().b(),
            ComposeSpacing.sideMargin(),
            0.0f,
            4,
            null
        )
    }
}
