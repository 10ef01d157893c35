/*
 * Hands out, when invoked, the store in which the activity keeps its view models.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UpdateCarouselSymptomsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Looked up on each call, not held in a field.
        return activity.viewModelStore
    }
}
