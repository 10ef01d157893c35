/*
 * Wraps an activity so that calling it as a function returns the activity's default ViewModel
 * factory.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FirstTimeUserExperienceActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Fetched from the activity on each call rather than stored here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
