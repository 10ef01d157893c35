/*
 * Hands back the activity's default ViewModelProvider.Factory when invoked, as a zero-argument
 * producer for a lazily created view model.
 */
package com.priveren.vc.ui.logdose.cai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LogInjectionActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read at each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
