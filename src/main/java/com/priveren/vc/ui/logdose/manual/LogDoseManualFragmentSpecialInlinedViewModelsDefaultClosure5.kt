/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory if it has one,
 * otherwise the fragment's own default factory.
 */
package com.priveren.vc.ui.logdose.manual

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LogDoseManualFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate here triggers the owner producer on first use, and an owner that
        // is not HasDefaultViewModelProviderFactory falls back to the fragment.
        return ownerDelegate.getFragmentViewModel()
            .let { owner -> (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory
    }

    private fun Lazy<ViewModelStoreOwner>.getFragmentViewModel(): ViewModelStoreOwner =
        value
}
