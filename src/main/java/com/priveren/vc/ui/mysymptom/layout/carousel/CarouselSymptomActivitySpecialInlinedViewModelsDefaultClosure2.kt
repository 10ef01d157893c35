/*
 * Wraps an activity as a no-argument function that returns the store holding its view models.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CarouselSymptomActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * The store is fetched from the activity on every call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
