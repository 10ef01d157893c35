/*
 * Factory provider for the view model lazy; it reads defaultViewModelProviderFactory at each
 * invoke instead of caching it.
 */
package com.priveren.vc.ui.profile.email

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory when no custom factory producer is given.
 */
class EmailUpdateActivityVMFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
