/*
 * Semantics block that hands a ConstraintLayout Measurer to the semantics tree as its design info
 * provider, so anything reading semantics gets layout details from that measurer. The file-level
 * suppressions let it reference constraint layout declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.priveren.vc.common.ui.compose.theme

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that exposes the outer layout's measurer as the design info provider.
 */
class UpdateCarouselSymptomsDesignInfo(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            // Assigns the same Measurer instance that measures the layout, so design info matches
            // the real measurement.
            designInfoProvider = measurer
        }
    }
}
