/*
 * Produces a view model factory at call time. The lazy owner is resolved only when invoke runs. An
 * owner that does not implement HasDefaultViewModelProviderFactory, or has no default factory,
 * falls back to the fragment's default factory.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing the owner's default view model factory, else the fragment's
        val fac = ((owner.value) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return fac ?: fragment.defaultViewModelProviderFactory
    }
}
