/*
 * Adapts a component activity into a no-argument function that yields its view model store.
 */
package com.priveren.vc.ui.accident

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class AccidentActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Looked up on every call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
