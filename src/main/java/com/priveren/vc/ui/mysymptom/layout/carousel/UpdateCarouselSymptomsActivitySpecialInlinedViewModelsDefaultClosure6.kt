/*
 * Supplies the creation extras for building a view model, preferring a producer given by the
 * caller over the activity's defaults.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class UpdateCarouselSymptomsActivitySpecialInlinedViewModelsDefaultClosure6(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras; otherwise the producer runs
        // on every call and its result is returned unchanged.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
