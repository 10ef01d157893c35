/*
 * Exposes a ComponentActivity's ViewModelStore through the Kotlin function type () ->
 * ViewModelStore.
 */
package com.priveren.vc.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's view model store.
 */
class ProfileActivitySpecialInlinedViewModelsDefaultClosure8(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Each invoke reads the activity's current store rather than a saved copy.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
