/*
 * Chooses CreationExtras in three steps: the caller's producer, then the lazily resolved owner's
 * default extras, then an empty set.
 */
package com.priveren.vc.ui.logdose.manual

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class LogDoseManualFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null, and an owner lacking
        // HasDefaultViewModelProviderFactory falls through to Empty.
        return extrasProducer?.invoke()
            ?: ownerDelegate.getFragmentViewModel()
                .let { owner -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
    }

    private fun Lazy<ViewModelStoreOwner>.getFragmentViewModel(): ViewModelStoreOwner =
        value
}
