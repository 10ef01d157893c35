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
class ProfileActivitySpecialInlinedViewModelsDefaultClosure11(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Hands back the activity's store, tying models to the activity.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
