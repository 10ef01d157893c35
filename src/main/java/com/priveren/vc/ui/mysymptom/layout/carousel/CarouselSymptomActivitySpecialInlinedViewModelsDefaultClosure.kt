/*
 * Wraps an activity as a no-argument function that returns its default view model factory.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CarouselSymptomActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call, not captured when this object is built.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
