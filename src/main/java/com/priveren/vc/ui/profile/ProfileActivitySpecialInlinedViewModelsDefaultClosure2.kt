package com.priveren.vc.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

/**
 * Store producer
 *
 * @property activity componet activity
 * @constructor
 * Create store producer
 */
class ProfileActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Returns the activity's own store, so models share the activity's lifetime.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
