/*
 * Holds a Measurer and, when invoked with a semantics receiver, passes both to p_2.a, so it can be
 * handed over wherever a semantics function is expected.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.p_2

class CarouselSymptomActivityDatePickerLambdaInlinedConstraintLayoutClosure8x1(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        p_2.a(semantics, measurer)
    }
}
