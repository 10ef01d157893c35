/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, read on
 * each invoke rather than captured at construction.
 */
package com.priveren.vc.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DashboardActivitySpecialInlinedViewModelsDefaultClosure(private val componentActivity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        componentActivity.defaultViewModelProviderFactory
}
