/*
 * Calls the wrapped owner producer on every invocation and returns its result without caching it.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.lifecycle.ViewModelStoreOwner

class PhoneNumberUpdateFragmentSpecialInlinedViewModelsDefaultClosure2(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
