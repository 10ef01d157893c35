@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priveren.vc.common.ui.compose.theme

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Same as the outer semantics block, but applied to the nested layout's own measurer.
 */
class UpdateCarouselSymptomsComposeUpdateCarouselSymptomsInvokeLambdaInlinedConstraintLayoutClosure7x1x16x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            designInfoProvider = measurer
        }
    }
}
