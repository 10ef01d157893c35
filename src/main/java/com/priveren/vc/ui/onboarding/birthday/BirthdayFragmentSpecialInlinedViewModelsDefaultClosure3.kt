package com.priveren.vc.ui.onboarding.birthday

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class BirthdayFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the delegate resolves the owner on first call, so the owner is not looked up until a
     * store is first needed.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
