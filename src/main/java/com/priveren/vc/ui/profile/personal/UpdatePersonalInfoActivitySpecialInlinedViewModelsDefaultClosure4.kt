/*
 * Yields the activity's default ViewModelProvider.Factory whenever invoked, reading the property
 * on every call instead of storing the factory in a field.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure4(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
