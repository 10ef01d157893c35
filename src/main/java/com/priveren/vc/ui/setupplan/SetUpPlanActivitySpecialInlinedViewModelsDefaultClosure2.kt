/*
 * Wraps a ComponentActivity as a no-argument function that yields the store holding its
 * ViewModels.
 */
package com.priveren.vc.ui.setupplan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SetUpPlanActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
