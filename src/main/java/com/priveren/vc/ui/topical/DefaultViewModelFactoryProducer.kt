/*
 * Returns the activity's default view model factory, read on every invoke rather than captured at
 * construction.
 */
package com.priveren.vc.ui.topical

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
