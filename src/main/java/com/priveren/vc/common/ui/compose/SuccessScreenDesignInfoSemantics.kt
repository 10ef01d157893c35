/*
 * Suppressing the invisible-member checks lets this file set designInfoProvider, a
 * ConstraintLayout member that is not public to callers. The class is a semantics lambda that
 * stores the given Measurer there each time the semantics block runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.priveren.vc.common.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout's measurer to tooling through the semantics tree.
 */
class SuccessScreenDesignInfoSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // Setting designInfoProvider publishes the measurer in semantics so tooling can read the
        // layout's constraint details.
        semanticsReceiver.designInfoProvider = measurer
    }
}
