/*
 * Returns the ViewModelStore of the owner held in ownerDelegate. Reading value on the Lazy
 * resolves that owner the first time it is used.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import androidx.lifecycle.ViewModelStoreOwner

class LogbookFragmentSpecialInlinedViewModelsDefaultClosure3(
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
