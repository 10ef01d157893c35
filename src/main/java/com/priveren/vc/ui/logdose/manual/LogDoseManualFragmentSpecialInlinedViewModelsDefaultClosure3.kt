/*
 * Reads the store from a lazily held owner, so the owner is first resolved when invoke runs, not
 * when this object is built.
 */
package com.priveren.vc.ui.logdose.manual

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LogDoseManualFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.getFragmentViewModel().viewModelStore
    }

    /**
     * Shorthand for reading the Lazy value.
     */
    private fun Lazy<ViewModelStoreOwner>.getFragmentViewModel(): ViewModelStoreOwner =
        value
}
