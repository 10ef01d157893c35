/*
 * Provides CreationExtras for a view model whose owner comes from ownerDelegate. extrasProducer
 * has a non-null return type, so the owner-based fallback is taken only when no producer was
 * supplied. Only that fallback path ever forces the lazy owner into existence.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlanFragmentSpecialInlinedViewModelsDefaultClosure9(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        // Producer first, then the owner's default extras, else empty extras
        val result =
            extrasProducer?.invoke() ?: run {
                val owner: ViewModelStoreOwner = ownerDelegate.value
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        return result
    }
}
