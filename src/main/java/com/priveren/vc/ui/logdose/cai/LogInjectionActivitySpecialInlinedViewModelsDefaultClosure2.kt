/*
 * Produces the activity's ViewModelStore when invoked, so view models it creates are kept per
 * activity.
 */
package com.priveren.vc.ui.logdose.cai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LogInjectionActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store is read at each call, not captured at construction.
        return activity.viewModelStore
    }
}
