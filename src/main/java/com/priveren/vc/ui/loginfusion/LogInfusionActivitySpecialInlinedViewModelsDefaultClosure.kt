/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity only
 * when invoke runs, not when this object is built.
 */
package com.priveren.vc.ui.loginfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class LogInfusionActivitySpecialInlinedViewModelsDefaultClosure(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
