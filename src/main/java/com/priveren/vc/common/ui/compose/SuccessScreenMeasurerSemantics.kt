/*
 * Exposes the ConstraintLayout Measurer through a layout's semantics as its design info provider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.priveren.vc.common.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SuccessScreenMeasurerSemantics(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // The property is internal to the library, which is why this file suppresses the
        // visibility checks.
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
