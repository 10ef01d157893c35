/*
 * Supplies an activity's ViewModelStore through a no-argument function.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SymptomBaselineActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    @JvmSuppressWildcards Function0<ViewModelStore> {

    /**
     * The store is fetched on each call, and the activity decides which store it returns.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
