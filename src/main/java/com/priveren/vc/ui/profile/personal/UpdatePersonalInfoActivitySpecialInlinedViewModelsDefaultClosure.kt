/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property anew on each
 * invoke rather than holding a copy, so the lookup happens when the lambda is called, not when it
 * is built.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

// Reference: androidx.activity.ComponentActivity.getDefaultViewModelProviderFactory()
class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
