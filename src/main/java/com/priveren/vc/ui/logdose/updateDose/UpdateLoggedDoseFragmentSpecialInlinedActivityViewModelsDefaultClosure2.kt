/*
 * Produces creation extras for a view model request, preferring the caller-supplied producer over
 * the host activity's defaults.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class UpdateLoggedDoseFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // A null producer and a producer returning null both reach the activity fallback.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
