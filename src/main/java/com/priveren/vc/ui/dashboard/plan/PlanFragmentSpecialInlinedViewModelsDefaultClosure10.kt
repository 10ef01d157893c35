/*
 * Picks the ViewModelProvider.Factory for a lazily produced owner. Reading ownerDelegate.value
 * forces that owner to be created on the first call. When the owner does not implement
 * HasDefaultViewModelProviderFactory, the fragment's own default factory is used.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PlanFragmentSpecialInlinedViewModelsDefaultClosure10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        // Owner's default factory if it has one, otherwise the fragment's
        val factory: ViewModelProvider.Factory =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        return factory
    }
}
