package com.priveren.vc.ui.forgotpassword.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout measurer as design info provider in the semantics tree.
 */
class ResetEmailSuccessFlowResetEmailSuccessScreenInvokeInlinedConstraintLayoutClosure2x1(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Setting the measurer on the semantics tree lets tooling read the resolved constraint layout;
     * it has no effect on what is drawn.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
