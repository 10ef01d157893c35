/*
 * Reads the ViewModelStore from the lazily resolved owner, which is produced on the first
 * invocation and reused after that.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlanFragmentSpecialInlinedViewModelsDefaultClosure8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = ownerDelegate.value.viewModelStore
        return viewModelStore
    }
}
