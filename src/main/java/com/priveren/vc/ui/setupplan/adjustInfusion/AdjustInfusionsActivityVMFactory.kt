package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory producer that supplies the default [ViewModelProvider.Factory]
 * for the given [ComponentActivity].
 *
 * This is used when obtaining a view model in the absence of
 * a custom factory.
 */
class AdjustInfusionsActivityVMFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * The factory is read lazily when the view model is first requested, so the activity must be
     * far enough along for its default factory to be ready.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
