package com.priveren.vc.ui.dashboard.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Class for accessing the owner's creation extras
class HomeFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Supplied extras take priority; otherwise the owner's defaults, or Empty when the owner
     * offers no defaults.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Accessing the owner's default view model creation extras
        val e = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        // Empty is used so a valid value is returned even when the owner has no default extras.
        return e ?: CreationExtras.Empty
    }
}
