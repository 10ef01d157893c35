/*
 * Passes each invocation straight to ownerProducer, so any exception the producer throws reaches
 * the caller unchanged.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.lifecycle.ViewModelStoreOwner

class PlanFragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        val owner: ViewModelStoreOwner = ownerProducer.invoke()
        return owner
    }
}
