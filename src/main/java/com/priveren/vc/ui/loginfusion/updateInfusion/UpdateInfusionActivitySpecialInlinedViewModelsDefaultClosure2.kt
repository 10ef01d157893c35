/*
 * Wraps an activity as a zero-argument function that hands back its ViewModelStore each time it is
 * called.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UpdateInfusionActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store is read inside invoke, so it is looked up only when the function is called.
        return activity.viewModelStore
    }
}
