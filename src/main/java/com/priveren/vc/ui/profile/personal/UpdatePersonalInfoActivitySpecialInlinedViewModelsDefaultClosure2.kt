/*
 * Hands back the captured activity's ViewModelStore each time it is invoked, with the store read
 * at call time rather than at construction.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Reference:androidx.activity.ComponentActivity.getViewModelStore()
class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
