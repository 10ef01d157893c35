/*
 * Supplies an activity's default ViewModelProvider.Factory through a no-argument function.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SymptomBaselineActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    @JvmSuppressWildcards Function0<ViewModelProvider.Factory> {

    /**
     * The factory is read on every call, so the constructor only stores the activity.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
