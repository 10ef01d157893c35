/*
 * Supplies the activity's own ViewModelStore on demand, as a no-argument function returning
 * activity.viewModelStore.
 */
package com.priveren.vc.ui.comingSoon

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComingSoonActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
