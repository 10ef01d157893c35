/*
 * Keeps the view model in the activity's store, so it outlives configuration changes and is
 * cleared when the activity finishes.
 */
package com.priveren.vc.ui.whatsnew

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Store producer of the activity's view model: the activity's view-model store.
 */
internal class WhatsNewActivityVMStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
