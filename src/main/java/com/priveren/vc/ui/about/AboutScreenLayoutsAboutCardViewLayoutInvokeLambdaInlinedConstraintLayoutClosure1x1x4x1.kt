/*
 * Sets the designInfoProvider semantics property of the node it is applied to to the Measurer
 * passed in at construction, and holds no other state.
 */
package com.priveren.vc.ui.about

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AboutScreenLayoutsAboutCardViewLayoutInvokeLambdaInlinedConstraintLayoutClosure1x1x4x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
