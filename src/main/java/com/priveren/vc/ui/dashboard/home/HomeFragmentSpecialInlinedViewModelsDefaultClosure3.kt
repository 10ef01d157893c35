/*
 * Reads owner.value only inside invoke, so the lazy owner is created no earlier than the first
 * store request.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Access the owner's ViewModelStore
        return owner.value.viewModelStore
    }
}
