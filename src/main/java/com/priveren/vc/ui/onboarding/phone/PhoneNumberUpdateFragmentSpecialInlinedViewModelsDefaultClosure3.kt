package com.priveren.vc.ui.onboarding.phone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Takes the owner as a Lazy so it is resolved at first use, after the fragment can supply it.
 */
class PhoneNumberUpdateFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    // Resolves the lazily produced owner through the fragment library's helper
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
