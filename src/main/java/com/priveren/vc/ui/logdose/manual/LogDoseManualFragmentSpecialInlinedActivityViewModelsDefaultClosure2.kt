package com.priveren.vc.ui.logdose.manual

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the CreationExtras with a fallback to the hosting activity's extras.
 */
class LogDoseManualFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A caller-supplied extras producer takes precedence; the activity's default extras are
        // used only when none is given.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
