/*
 * Picks CreationExtras by falling back in order: the extrasProducer result, then the lazily
 * resolved owner's default extras, then CreationExtras.Empty.
 */
package com.priveren.vc.ui.dashboard.progress

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class LogbookFragmentSpecialInlinedViewModelsDefaultClosure4(
    internal val extrasProducer: Function0<CreationExtras>?,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // An owner that does not implement HasDefaultViewModelProviderFactory fails the safe cast
        // and gives null, so it ends at Empty. A producer that returns null also falls through.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
