/*
 * Wraps an activity so that calling it returns the activity's ViewModel store.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FirstTimeUserExperienceActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Looked up on each call rather than held here.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
