/*
 * Returns the activity's defaultViewModelProviderFactory when invoked; the property is read on
 * each call, not stored.
 */
package com.priveren.vc.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DashboardActivitySpecialInlinedViewModelsDefaultClosure4(private val componentActivity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        componentActivity.defaultViewModelProviderFactory
}
