package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Produces the [ViewModelStore] owned by the host [ComponentActivity].
 *
 * This is used by delegates such as [androidx.activity.viewModels] to retrieve
 * the activity-scoped store in which the view model instances are kept.
 */
class AdjustInfusionsActivityVMStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Returning the activity's own store scopes view models to the activity, so they outlive
     * configuration changes but not the activity.
     */
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
