/*
 * Produces creation extras for a view model, taking them from an optional producer or else from
 * the activity's defaults.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CarouselSymptomActivitySpecialInlinedViewModelsDefaultClosure6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * With a null producer the activity's default extras are returned; otherwise the producer's
     * result is returned.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
