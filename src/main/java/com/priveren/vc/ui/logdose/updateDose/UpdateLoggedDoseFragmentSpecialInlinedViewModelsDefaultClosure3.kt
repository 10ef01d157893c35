/*
 * Yields the ViewModelStore of a lazily resolved owner; the first read of owner.value triggers
 * that owner's resolution.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class UpdateLoggedDoseFragmentSpecialInlinedViewModelsDefaultClosure3(private val owner: Lazy<ViewModelStoreOwner>) :
        (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
