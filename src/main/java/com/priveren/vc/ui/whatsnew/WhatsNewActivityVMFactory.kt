/*
 * Returns the activity's factory on each call. BaseViewModelActivity overrides that getter to wrap
 * it with Hilt's activity factory.
 */
package com.priveren.vc.ui.whatsnew

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Factory producer of the activity's view model: the activity's own default factory (Hilt's).
 */
internal class WhatsNewActivityVMFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
