/*
 * Returns the activity's defaultViewModelProviderFactory each time it is invoked, with no caching
 * here.
 */
package com.priveren.vc.ui.logbookreport

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory lazily, so it is read only when the view model is first
 * created.
 */
class LogbookReportActivityVMFactory(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
