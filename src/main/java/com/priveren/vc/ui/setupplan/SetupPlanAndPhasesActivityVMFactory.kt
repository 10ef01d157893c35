/*
 * Returns the activity's default view model factory each time it is called; when the owner is the
 * Hilt base activity, this is its overridden Hilt factory.
 */
package com.priveren.vc.ui.setupplan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory when the caller gives none.
 */
class SetupPlanAndPhasesActivityVMFactory(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
