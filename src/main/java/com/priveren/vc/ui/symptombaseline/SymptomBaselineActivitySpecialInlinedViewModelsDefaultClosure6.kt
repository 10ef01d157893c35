/*
 * Yields CreationExtras from an optional producer, otherwise from the activity's defaults.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SymptomBaselineActivitySpecialInlinedViewModelsDefaultClosure6(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : @JvmSuppressWildcards Function0<CreationExtras> {

    /**
     * With a non-null producer, its result is returned as is; with a null producer, the activity's
     * defaults are returned.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
