/*
 * Produces the CreationExtras used when a view model is created: a supplied producer takes
 * precedence, and otherwise the extras come from the lazily resolved store owner.
 */
package com.priveren.vc.ui.logdose.cai.waitingRoomError

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class WaitingRoomErrorFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A missing producer or a null result falls back to the owner, so the lazy delegate is
        // resolved only then; owners without a default factory get empty extras.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            return@run if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
