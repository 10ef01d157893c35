/*
 * Returns the ViewModelStore of the captured activity, fetched freshly on each invoke rather than
 * stored in a field.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure5(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
