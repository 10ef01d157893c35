/*
 * Hands out, when invoked, the activity's default factory for building view models.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UpdateCarouselSymptomsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read afresh on every call rather than captured when this object is built.
        return activity.defaultViewModelProviderFactory
    }
}
