/*
 * Supplies the activity's ViewModelStore, reading it from the activity on each invoke rather than
 * at construction.
 */
package com.priveren.vc.ui.loginfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class LogInfusionActivitySpecialInlinedViewModelsDefaultClosure2(val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
