/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is first resolved on invoke
 * rather than at construction.
 */
package com.priveren.vc.ui.onboarding.address.sharps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SharpsAddressFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
