/*
 * Calls ownerProducer and casts the result to ViewModelStoreOwner; a null or non-owner result
 * makes the cast throw.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
