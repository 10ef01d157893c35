/*
 * Resolves the lazy owner on first call, then returns that owner's ViewModelStore each time it is
 * invoked.
 */
package com.priveren.vc.ui.logdose.success

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CAISuccessFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
