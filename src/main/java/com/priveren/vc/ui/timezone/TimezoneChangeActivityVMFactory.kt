/*
 * Exposes the parent activity's default ViewModelProvider.Factory as a no-argument function, so a
 * lazy view-model lookup asks for the factory only when it builds the view model.
 */
package com.priveren.vc.ui.timezone

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory.
 *
 * @param parent the ComponentActivity instance
 */
class TimezoneChangeActivityVMFactory(private val parent: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call rather than captured once, so it reflects the activity's factory when the
     * ViewModel is created.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return parent.defaultViewModelProviderFactory
    }
}
