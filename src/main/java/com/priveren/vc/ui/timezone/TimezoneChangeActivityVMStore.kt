/*
 * Exposes the parent activity's ViewModelStore as a no-argument function, so a lazy view-model
 * lookup keeps the view model in the activity's store.
 */
package com.priveren.vc.ui.timezone

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModel store.
 *
 * @param parent the ComponentActivity instance
 */
class TimezoneChangeActivityVMStore(private val parent: ComponentActivity) : () -> ViewModelStore {
    /**
     * Uses the activity's store, so the ViewModel lives as long as the activity's ViewModel scope.
     */
    override fun invoke(): ViewModelStore {
        return parent.viewModelStore
    }
}
