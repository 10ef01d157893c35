/*
 * Returns the activity's ViewModelStore when invoked, for lazily resolving ViewModels scoped to
 * it.
 */
package com.priveren.vc.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BaseActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
