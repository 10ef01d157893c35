/*
 * Produces creation extras for a view model, taking the caller's producer first and otherwise
 * asking the lazily resolved owner.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ScheduleImportanceFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // Falls back to the owner's extras, or empty extras if the owner has no defaults
        return extrasProducer?.invoke() ?: run {
            // The owner lazy is touched only when no producer was supplied, so it stays unresolved
            // otherwise.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // An owner without default-factory support, such as a bare store owner, yields
                // empty extras.
                CreationExtras.Empty
            }
        }
    }
}
