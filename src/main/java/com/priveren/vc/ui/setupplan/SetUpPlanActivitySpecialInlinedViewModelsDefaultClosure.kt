/*
 * Wraps a ComponentActivity as a no-argument function that yields its ViewModel factory.
 */
package com.priveren.vc.ui.setupplan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SetUpPlanActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
