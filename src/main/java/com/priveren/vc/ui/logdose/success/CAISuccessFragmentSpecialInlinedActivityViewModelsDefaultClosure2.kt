/*
 * Yields creation extras for a view model request: the given producer's result when one is
 * supplied, else the hosting activity's default extras.
 */
package com.priveren.vc.ui.logdose.success

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CAISuccessFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
