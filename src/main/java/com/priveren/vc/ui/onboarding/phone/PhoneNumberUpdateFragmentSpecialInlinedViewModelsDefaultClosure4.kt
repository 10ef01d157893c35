/*
 * A caller-given producer wins; otherwise the lazily resolved owner supplies its default extras,
 * or CreationExtras.Empty if it offers none.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PhoneNumberUpdateFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = when (val factory = extrasProducer) {
        null -> {
            // Reading the Lazy resolves the owner once; later calls reuse it.
            val owner = ownerDelegate.value
            when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
        else -> factory()
    }
}
