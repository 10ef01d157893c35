/*
 * Resolves the default ViewModelProvider.Factory from the captured ComponentActivity; nothing is
 * cached, so every invoke reads activity.defaultViewModelProviderFactory again.
 */
package com.priveren.vc.ui.profile.personal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class UpdatePersonalInfoActivitySpecialInlinedViewModelsDefaultClosure7(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
