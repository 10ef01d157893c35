/*
 * Supplies ConstraintLayout's measurer to a node's semantics: invoke sets designInfoProvider to
 * the measurer given at construction. The suppressions at the top let this file refer to those
 * library members beyond their declared visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.priveren.vc.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block handed to a constraint layout; it forwards the receiver together with the
 * measurer captured at construction.
 */
class AppToolBarDesignInfoSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyConstraintSemantics(semantics)
    }

    private fun applyConstraintSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
