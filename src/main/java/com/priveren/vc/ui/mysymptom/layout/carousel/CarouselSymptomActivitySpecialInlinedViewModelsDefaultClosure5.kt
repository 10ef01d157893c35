/*
 * Exposes the activity's view model store through a no-argument function call.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CarouselSymptomActivitySpecialInlinedViewModelsDefaultClosure5(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Each call returns whatever store the activity holds at that moment.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
