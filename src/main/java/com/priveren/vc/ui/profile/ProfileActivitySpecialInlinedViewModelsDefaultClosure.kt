package com.priveren.vc.ui.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

/**
 * Factory producer
 *
 * @property activity componet activity
 * @constructor
 * Create factory producer
 */
class ProfileActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the activity's default factory, looked up each time this is invoked.
     */
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
