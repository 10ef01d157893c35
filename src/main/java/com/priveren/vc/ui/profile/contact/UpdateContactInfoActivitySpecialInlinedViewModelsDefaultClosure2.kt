/*
 * Lazily returns the activity's ViewModelStore, fetched from the activity at each invoke.
 */
package com.priveren.vc.ui.profile.contact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UpdateContactInfoActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
