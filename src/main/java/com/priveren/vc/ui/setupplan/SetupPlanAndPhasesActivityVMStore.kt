/*
 * Looks up the activity's view model store each time it is called rather than keeping a copy, so
 * the store used is always the owner's own.
 */
package com.priveren.vc.ui.setupplan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Ties view models to the activity's store, so they live as long as the activity.
 */
class SetupPlanAndPhasesActivityVMStore(private val owner: ComponentActivity) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.viewModelStore
}
