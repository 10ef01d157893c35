/*
 * Picks the view model factory for a lazily resolved owner, using the owner's default factory when
 * it offers one and otherwise the fragment's own default factory.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class UpdateLoggedDoseFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
    /**
     * Reading owner.value here forces the lazy owner on the first call.
     */
    override fun invoke() =
        owner.value.let {
            ((it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory)
        }
}
