/*
 * Returns the captured activity's ViewModelStore on each invoke, reading it at call time so
 * construction does not touch the store.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure11(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
