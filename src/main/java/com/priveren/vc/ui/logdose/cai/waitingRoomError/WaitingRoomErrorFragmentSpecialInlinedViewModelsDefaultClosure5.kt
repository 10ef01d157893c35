/*
 * Picks the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory when it offers one, otherwise the default factory of the given fragment.
 */
package com.priveren.vc.ui.logdose.cai.waitingRoomError

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class WaitingRoomErrorFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val owningFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The safe cast yields null for owners not implementing
        // HasDefaultViewModelProviderFactory, which sends the lookup to the fragment instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: owningFragment.defaultViewModelProviderFactory
    }
}
