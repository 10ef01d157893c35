/*
 * Adapts an untyped owner producer into a ViewModelStoreOwner producer by casting its result.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.lifecycle.ViewModelStoreOwner

class UpdateLoggedDoseFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
    (() -> ViewModelStoreOwner) {
    /**
     * A result that is not a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
