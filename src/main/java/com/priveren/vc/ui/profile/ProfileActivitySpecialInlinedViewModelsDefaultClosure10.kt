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
class ProfileActivitySpecialInlinedViewModelsDefaultClosure10(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Supplies the activity's default factory on each call.
     */
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
