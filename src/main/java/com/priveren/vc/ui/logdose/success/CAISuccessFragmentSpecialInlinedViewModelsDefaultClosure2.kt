/*
 * Forwards each call to the wrapped producer and returns the owner it yields then.
 */
package com.priveren.vc.ui.logdose.success

import androidx.lifecycle.ViewModelStoreOwner

class CAISuccessFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
