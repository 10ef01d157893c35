/*
 * Acts as a function that supplies the ViewModelProvider.Factory when invoked, reading the owner
 * only at that point.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's own.
class MedicationReminderUpdateFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value here, not in the constructor, delays resolving the owner until a
        // factory is first requested.
        val owner = ownerDelegate.value
        // The safe cast gives null for owners without a default factory, which selects the
        // fragment branch.
        val backStackEntry = owner as? HasDefaultViewModelProviderFactory
        return if (backStackEntry != null) {
            backStackEntry.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
