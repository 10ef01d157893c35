/*
 * Sets the given Measurer as the node's designInfoProvider semantics property, so the constraint
 * layout's design info can be read from the semantics tree.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class CarouselSymptomActivityDatePickerInlinedConstraintLayoutClosure(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
