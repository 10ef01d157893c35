/*
 * Invokes the owner producer and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException for anything else.
 */
package com.priveren.vc.ui.dashboard.support

import androidx.lifecycle.ViewModelStoreOwner

class SupportFragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
