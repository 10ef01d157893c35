/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner on each invoke, so a non-owner
 * value throws ClassCastException.
 */
package com.priveren.vc.ui.onboarding.address.sharps

import androidx.lifecycle.ViewModelStoreOwner

class SharpsAddressFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
